package app.ui

/**
 * The beauty and effect settings that the camera keeps: the effect type chosen for mode one and
 * for the other modes (empty until one is chosen).
 */
object BeautyPreferences {
    @JvmField
    val EFFECT_TYPE_ONE = ObservableValue("")

    @JvmField
    val EFFECT_TYPE_OTHER = ObservableValue("")
}

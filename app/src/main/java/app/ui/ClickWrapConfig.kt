package app.ui

/** Whether click listeners are wrapped in ClickListenerWrapper before they are set on a view. */
object ClickWrapConfig {
    @JvmField
    var enabled: Boolean = false
}

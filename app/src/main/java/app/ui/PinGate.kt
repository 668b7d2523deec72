package app.ui

object PinGate {

    /**
     * enabled is a getter, so each read checks whether setting.value equals 1.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_localvideo_progress") }

    /** True if the setting is 1. */
    val enabled: Boolean
        get() = setting.value == 1
}

package app.ui

object BadgeGate {

    /**
     * isEnabled is true for exactly 1 and false for every other value.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_unsettime_report_biliDanmaku") }

    /** True if the setting is 1. */
    val isEnabled get() = setting.value == 1
}

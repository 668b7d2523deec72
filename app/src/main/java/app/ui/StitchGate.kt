package app.ui

object StitchGate {

    /**
     * The value 1 enables; any other integer, such as 0 or 2, disables.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_belowclose_imgurl") }

    /** True if the setting is 1. */
    val isEnabled get() = setting.value == 1
}

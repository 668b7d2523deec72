package app.ui

object MessageGate {

    /**
     * isEnabled compares with 1, so 2 or more does not enable.
     */
    val setting: Lazy<Int> = lazy { Field.default("backthreshold_word_ab") }

    /** True if the setting is 1. */
    val isEnabled get() = setting.value == 1
}

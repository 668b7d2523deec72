package app.ui

object MuteGate {

    /**
     * isDisabled is true only for 0; negative values count as not disabled.
     */
    val setting: Lazy<Int> = lazy { Field.default("failed") }

    /** True if the setting is 0. */
    val isDisabled get() = setting.value == 0
}

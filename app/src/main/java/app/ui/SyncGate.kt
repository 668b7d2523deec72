package app.ui

object SyncGate {

    /**
     * Odd values such as 1 or 5 enable isEnabled; even values do not.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_commentnewscircle_control_ab") }

    /** True if bit 0 of the setting is set. */
    val isEnabled get() = setting.value and 1 == 1
}

package app.ui

object GateOscar {
    private val lazyValue by lazy { SettingsManager.getPref(keyPrefType).value }
    /**
     * This is a getter, not a stored field, yet it still returns the single cached read.
     */
    val isEnabled get() = lazyValue

    private val keyPrefType get() = CommonGatekeeperKey.GATE_OSCAR
}

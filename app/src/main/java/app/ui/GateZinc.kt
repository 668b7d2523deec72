package app.ui

internal object GateZinc {
    private val property by lazy {
        getPref(CommonGatekeeperKey.GATE_ZINC).value
    }

    @Suppress("MagicNumber")
    fun isEnabled(): Boolean {
        // Only value 1 enables; 0, 2 and others leave it off.
        return property == 1
    }
}

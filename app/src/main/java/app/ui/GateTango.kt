package app.ui

object GateTango {
    private val lazyValue by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        // Only exactly 1 enables; 2 or higher is treated as off.
        return lazyValue == 1
    }

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_TANGO
}

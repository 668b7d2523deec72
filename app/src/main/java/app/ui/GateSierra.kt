package app.ui

object GateSierra {
    private val lazyValue by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        // True for values below 3 except -1; for example, 0, 1, 2 and -5 enable.
        return lazyValue < 3 && lazyValue != -1
    }

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_SIERRA
}

package app.ui

object GateJuliet {
    private val s by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        // Only exactly 1 enables; every other value, including 2, disables.
        return s == 1
    }

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_JULIET
}

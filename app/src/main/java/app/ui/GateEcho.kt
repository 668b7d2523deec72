package app.ui

object GateEcho {
    private val value by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        // Only exactly 1 enables; any other stored value counts as off.
        return value == 1
    }

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_ECHO
}

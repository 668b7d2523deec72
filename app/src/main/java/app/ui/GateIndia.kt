package app.ui

object GateIndia {
    private val s by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        // Inverted: only value 1 disables; 0, 2 or anything else enables.
        return s != 1
    }

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_INDIA
}

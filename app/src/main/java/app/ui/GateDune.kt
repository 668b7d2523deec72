package app.ui

object GateDune {
    private val s by lazy { getPref(keyPrefType).value }
    fun isFuncOn(): Boolean {
        // Only 1 turns the function on; all other values leave it off.
        return s == 1
    }

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_DUNE
}

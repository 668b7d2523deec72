package app.ui

object GateBasil {
    /**
     * Boolean is read once on the first isEnabled call and cached for later calls.
     */
    private val value by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return value
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_BASIL
}

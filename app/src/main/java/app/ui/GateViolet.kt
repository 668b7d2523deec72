package app.ui

internal object GateViolet {
    /**
     * Deferred until the first isEnabled call; the value then stays fixed.
     */
    private val v by lazy { getPref(keyPrefType).value }

    fun isEnabled(): Boolean {
        return v
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_VIOLET
}

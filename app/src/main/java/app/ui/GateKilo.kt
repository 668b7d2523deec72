package app.ui

object GateKilo {
    /**
     * Boolean pref is cached by the synchronized default lazy on the first call.
     */
    private val _value by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return _value
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_KILO
}

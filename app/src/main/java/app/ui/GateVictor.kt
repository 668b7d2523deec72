package app.ui

object GateVictor {
    /**
     * The value is fixed after the first read for this object's lifetime.
     */
    private val _value by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return _value
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_VICTOR
}

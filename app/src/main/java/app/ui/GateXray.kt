package app.ui

object GateXray {
    /**
     * Fetched on the first isEnabled call and cached thereafter.
     */
    private val _value by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return _value
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean>
        get() = CommonGatekeeperKey.GATE_XRAY
}

package app.ui

object GateLima {
    /**
     * Read once under the default synchronized lazy, then reused.
     */
    private val _value by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return _value
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_LIMA
}

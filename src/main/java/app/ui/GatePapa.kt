package app.ui

object GatePapa {
    /**
     * The key's pref must hold a Boolean, since isEnabled returns it directly.
     */
    private val _value by lazy { SettingsManager.getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return _value
    }

    private val keyPrefType get() = CommonGatekeeperKey.GATE_PAPA
}

package app.ui

object GateNovember {
    /**
     * The first call reads the pref; every later call returns that cached value.
     */
    private val lazyValue by lazy { SettingsManager.getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return lazyValue
    }

    private val keyPrefType: RadicalKeyPrefType get() = CommonGatekeeperKey.GATE_NOVEMBER
}

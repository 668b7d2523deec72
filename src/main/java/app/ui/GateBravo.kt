package app.ui

object GateBravo {
    /**
     * Read once on first access; later pref changes are not seen.
     */
    private val v by lazy { SettingsManager.getPref(keyPrefType).value }

    fun getLimit(): Long {
        return v
    }

    private val keyPrefType: RadicalKeyPrefType get() = CommonGatekeeperKey.GATE_BRAVO
}

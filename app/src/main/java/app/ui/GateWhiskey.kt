package app.ui

object GateWhiskey {
    /**
     * Boolean pref; isEnabled returns it as-is with no extra condition.
     */
    private val s by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return s
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_WHISKEY
}

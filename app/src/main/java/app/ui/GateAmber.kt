package app.ui

object GateAmber {
    /**
     * Cached Boolean; isEnabled never re-queries the pref after the first call.
     */
    private val s by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return s
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_AMBER
}

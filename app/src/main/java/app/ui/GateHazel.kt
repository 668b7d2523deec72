package app.ui

object GateHazel {
    /**
     * Cached after first access; later pref updates do not affect it.
     */
    private val v by lazy { getPref(keyPrefType).value }

    fun isEnabled(): Boolean {
        return v
    }

    private val keyPrefType get() = CommonGatekeeperKey.GATE_HAZEL
}

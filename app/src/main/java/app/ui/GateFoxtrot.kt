package app.ui

object GateFoxtrot {
    /**
     * Cached on first call; later pref updates are not picked up.
     */
    private val lazyValue by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return lazyValue
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean>
        get() = CommonGatekeeperKey.GATE_FOXTROT
}

package app.ui

internal object GateTeak {
    private val lazyValue by lazy {
        getPref(CommonGatekeeperKey.GATE_TEAK).value
    }

    /**
     * Returns the cached pref value read on the first call.
     */
    fun isEnabled() = lazyValue
}

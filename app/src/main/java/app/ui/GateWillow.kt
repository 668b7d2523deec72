package app.ui

internal object GateWillow {
    /**
     * The default lazy mode synchronizes, so the initializer runs only once.
     */
    private val v by lazy { getPref(keyPrefType).value }

    fun isEnabled(): Boolean {
        return v
    }

    private val keyPrefType get() = CommonGatekeeperKey.GATE_WILLOW
}

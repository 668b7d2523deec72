package app.ui

internal object GateOlive {
    /**
     * Boolean pref fetched lazily on the first call, then reused.
     */
    private val s by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return s
    }

    private val keyPrefType get() = CommonGatekeeperKey.GATE_OLIVE
}

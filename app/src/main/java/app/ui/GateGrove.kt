package app.ui

object GateGrove {
    /**
     * Lazy, so the pref is not read until isEnabled is first called.
     */
    private val v by lazy { getPref(keyPrefType).value }

    fun isEnabled(): Boolean {
        return v
    }

    private val keyPrefType get() = CommonGatekeeperKey.GATE_GROVE
}

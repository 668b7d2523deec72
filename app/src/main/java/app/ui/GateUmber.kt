package app.ui

object GateUmber {
    private val property by lazy {
        getPref(CommonGatekeeperKey.GATE_UMBER).value
    }

    /**
     * Getter over a single cached read of the GATE_UMBER pref.
     */
    val value: Boolean
        get() = property
}

package app.ui

object GateJade {

    private val v by lazy { getPref(keyPrefType).value }

    /**
     * Expression body; the return type is whatever the pref value type is.
     */
    fun isEnabled() = v

    private val keyPrefType get() = CommonGatekeeperKey.GATE_JADE
}

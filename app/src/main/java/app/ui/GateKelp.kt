package app.ui

internal object GateKelp {
    private val v by lazy { getPref(keyPrefType).value }

    /**
     * Computed getter, but the underlying value is read only once.
     */
    val isOn
        get() = v

    private val keyPrefType get() = CommonGatekeeperKey.GATE_KELP
}

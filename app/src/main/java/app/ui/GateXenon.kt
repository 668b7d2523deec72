package app.ui

internal object GateXenon {
    /**
     * Boolean value cached after its first read; nothing here refreshes it.
     */
    private val v by lazy { getPref(keyPrefType).value }

    fun isEnabled(): Boolean {
        return v
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_XENON
}

package app.ui

internal object GateQuartz {
    private val property by lazy {
        getPref(CommonGatekeeperKey.GATE_QUARTZ).value
    }

    @Suppress("MagicNumber")
    val value
        get() = property >= 1
}

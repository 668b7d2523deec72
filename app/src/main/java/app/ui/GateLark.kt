package app.ui

internal object GateLark {
    private val property by lazy { getPref(keyPrefType).value }

    @Suppress("MagicNumber")
    val value
        get() = property > 1

    private val keyPrefType get() = CommonGatekeeperKey.GATE_LARK
}

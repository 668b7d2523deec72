package app.ui

@Suppress("PropertyName")
object GateRomeo {
    private val lazyValue by lazy { getPref(keyPrefType).value }
    /**
     * Read-only getter over a value fetched once on first access.
     */
    val value: Boolean get() = lazyValue

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_ROMEO
}

package app.ui

object GateAster {

    /**
     * Public cached value; isEnabled just aliases it as a getter.
     */
    val lazyValue: Boolean by lazy { getPref(keyPrefType).value }
    val isEnabled: Boolean
        get() = lazyValue

    private val keyPrefType get() = CommonGatekeeperKey.GATE_ASTER
}

package app.ui

object GateGolf {
    private val lazyValue by lazy { getPref(keyPrefType).value }
    /**
     * The getter returns the cached value, so the pref is read only once.
     */
    val value: Int
        get() = lazyValue

    private val keyPrefType: RadicalKeyPrefType<Int>
        get() = CommonGatekeeperKey.GATE_GOLF
}

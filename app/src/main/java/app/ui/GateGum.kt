package app.ui

object GateGum {
    private val lazyValue by lazy {
        getPref(keyPrefType).value
    }

    /**
     * Only exactly 1 enables; other values, including 2, mean off.
     */
    fun isEnabled(): Boolean = lazyValue == 1

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_GUM
}

package app.ui

object GateBirch {
    private val s by lazy { getPref(keyPrefType).value }
    /**
     * Raw Int returned without bounds checks; callers handle any range.
     */
    fun getValue(): Int {
        return s
    }

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_BIRCH
}

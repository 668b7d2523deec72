package app.ui

object GateHotel {
    private val lazyValue by lazy { getPref(keyPrefType).value }
    /**
     * Returns the raw Int unchanged; no range check is applied here.
     */
    fun getValue(): Int {
        return lazyValue
    }

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_HOTEL
}

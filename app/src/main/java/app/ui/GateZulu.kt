package app.ui

object GateZulu {
    /**
     * Single synchronized read, so concurrent first calls still see one value.
     */
    private val s by lazy {
        getPref(keyPrefType).value
    }
    fun isEnabled(): Boolean {
        return s
    }

    private val keyPrefType get() = CommonGatekeeperKey.GATE_ZULU
}

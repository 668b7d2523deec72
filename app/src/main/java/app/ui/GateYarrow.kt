package app.ui

internal object GateYarrow {

    /**
     * The pref read is deferred to the first isEnabled call, then held.
     */
    private val s by lazy { getPref(keyPrefType).value }

    fun isEnabled(): Boolean {
        return s
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_YARROW
}

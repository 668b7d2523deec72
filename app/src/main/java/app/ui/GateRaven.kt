package app.ui

object GateRaven {
    private val lazyValue by lazy {
        getPref(keyPrefType0).value
    }

    private val keyPrefType0: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_RAVEN_PRIMARY

    fun isEnabled() = lazyValue

    /**
     * Independent lazy read of a second key; isEnabled never touches it.
     */
    val lazyValue0 by lazy {
        getPref(keyPrefType1).value
    }

    private val keyPrefType1 get() = CommonGatekeeperKey.GATE_RAVEN_SECONDARY
}

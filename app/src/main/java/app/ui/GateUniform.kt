package app.ui

object GateUniform {
    /**
     * Lazy read on the first isEnabled call; the result is never refreshed afterward.
     */
    private val s by lazy {
        getPref(keyPrefType).value
    }
    fun isEnabled(): Boolean {
        return s
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_UNIFORM
}

package app.ui

object GateYankee {
    /**
     * Public raw value; callers interpret it, since no helper wraps it here.
     */
    val s by lazy {
        getPref(keyPrefType).value
    }

    private val keyPrefType: RadicalKeyPrefType<Boolean> get() = CommonGatekeeperKey.GATE_YANKEE
}

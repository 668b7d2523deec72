package app.ui

object GateDelta {
    /**
     * Fetched once on first read and kept for this object's lifetime.
     */
    val chainMinLength: Int by lazy {
        getPref(keyPrefType).value
    }

    val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_DELTA
}

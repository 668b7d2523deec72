package app.ui

object GateIvory {
    private val s by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        // Int pref where only exactly 1 enables the feature.
        return s == 1
    }

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_IVORY
}

package app.ui

internal object GateQuebec {
    private val lazyValue by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        // Int pref; only 1 means enabled, while zero and negatives mean off.
        return lazyValue == 1
    }

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_QUEBEC
}

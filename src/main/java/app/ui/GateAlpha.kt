package app.ui

internal object GateAlpha {
    private val _value: Boolean by lazy { SettingsManager.getPref(keyPrefType).value }

    fun isEnabled(): Boolean {
        // AigcStatus is checked first, so the pref is only read when it passes.
        return AigcStatus.isEnabled() && _value
    }

    private val keyPrefType: RadicalKeyPrefType get() = CommonGatekeeperKey.GATE_ALPHA
}

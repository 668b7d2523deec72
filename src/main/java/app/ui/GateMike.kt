package app.ui

@Suppress("BooleanMethodIsAlwaysInverted")
object GateMike {
    /**
     * Boolean is read once; later setting changes are not seen by this object.
     */
    private val value: Boolean by lazy { SettingsManager.getPref(keyPrefType).value }

    fun isEnabled(): Boolean {
        return value
    }

    private val keyPrefType: RadicalKeyPrefType
        get() = CommonGatekeeperKey.GATE_MIKE
}

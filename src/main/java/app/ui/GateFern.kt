package app.ui

internal object GateFern {
    private val flag by lazy {
        SettingsManager.getPref(CommonGatekeeperKey.GATE_FERN).value
    }

    /**
     * Getter over a one-time read, so the handler state never changes afterward.
     */
    val isHandlerEnabled: Boolean get() = flag
}

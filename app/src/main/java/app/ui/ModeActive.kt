package app.ui

internal object ModeActive {
    private val config by lazy {
        getPref(CommonGatekeeperKey.MODE_ACTIVE).value
    }

    @Suppress("MagicNumber")
    val isActive = config == 1
}

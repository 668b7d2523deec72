package app.ui

@Suppress("UNUSED")
internal object DebugFlag2 {
    private val flagValue by lazy {
        SettingsManager.getPref(CommonGatekeeperKey.DEBUG_FLAG_2).value
    }
    private val flagSource by lazy {
        // True only when the value came from DialogSettingSource; checks the source, not the
        // value.
        flagValue.source is DialogSettingSource
    }
    val isDebug get() = flagSource
}

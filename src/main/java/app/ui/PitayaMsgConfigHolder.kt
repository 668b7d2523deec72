package app.ui

/**
 * Reads the Pitaya message config once, on first access, then reuses it.
 */
internal object PitayaMsgConfigHolder {
    val config by lazy {
        PitayaSettings.msgConfig()
    }
}

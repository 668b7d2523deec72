package app.ui

object LoadSoOptimizationGate {
    /**
     * Cached on first read, independently of enabled.
     */
    val flagValue = lazy { isOn("last_enable_audio_lib_downloader") }

    // Read eagerly once when the object is initialized; either setting turns the optimization on
    @Volatile
    var enabled: Boolean =
        SettingsManager.getInstance().getBoolValue(
            31744,
            "studio_tools_open_ab_optimization_before_loadso",
            true,
            false
        ) ||
            SettingsManager.getInstance().getBoolValue(
                31744,
                "studio_tools_open_ab_opt_before_download_ab",
                true,
                false
            )
}

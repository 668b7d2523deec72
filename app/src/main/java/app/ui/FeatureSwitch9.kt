package app.ui

object FeatureSwitch9 {
    private val multiGuestPanel: Boolean by lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "live_multi_guest_anchor_panel_optimized", true, false)
    }

    /** Whether the live multi-guest panel shows in its newer layout. */
    @JvmStatic
    fun isMultiGuestPanelEnabled(): Boolean = multiGuestPanel

    @JvmField
    val keyLazy = lazy {
        TtKvSettings.modulePakcConfig2()
    }
}

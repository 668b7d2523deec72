/*
 * Lazily loads the popup monitor experiment config, passing a config built with true as its config
 * argument.
 */
package app.ui

import com.ss.android.ugc.feed.platform.popup.exp.FeedDynamicPopupMonitorConfig

object PopupMonitorSettings {
    private val monitorConfig = FeedDynamicPopupMonitorConfig(true)
    internal val lazyMonitorConfig =
        lazy { getExperimentConfig<FeedDynamicPopupMonitorConfig>(config = monitorConfig) }
}

/*
 * Reads the live AI summary setting once, on the first access of config, and falls back to
 * defaultConfig when the setting returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.AiSummaryConfig

object AiSummaryHolder {
    val defaultConfig: AiSummaryConfig = AiSummaryConfig(false, 0, 0L, 0, 0, 0);
    val lazyConfig = lazy { LiveAiSummarySetting.getValue() ?: defaultConfig }
    val config: AiSummaryConfig
        get() {
        return lazyConfig.value
    }
}

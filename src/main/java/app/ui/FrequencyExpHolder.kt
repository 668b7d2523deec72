/*
 * Experiment config holder whose lazy value is always DEFAULT_CONFIG, built from true and a
 * one-entry component list.
 */
package app.ui

import com.ss.android.ugc.feed.platform.componentmanager.outreach.ab.FrequencyExpConfig

object FrequencyExpHolder {

    val DEFAULT_CONFIG = FrequencyExpConfig(
        true,
        listOf("anchor_pine_drama"),
    )

    val expConfig: Lazy<FrequencyExpConfig?> = lazy {
        DEFAULT_CONFIG
    }
}

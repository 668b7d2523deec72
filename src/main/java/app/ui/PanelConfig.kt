/*
 * Loads the comment long-press config once on first use, falls back to a fixed default on failure,
 * and exposes three of its fields.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.CommentLongPressOptConfig

object PanelConfig {

    val defaultConfig = CommentLongPressOptConfig(false, null, false, false)

    val configLazy = lazy {
        // An exception thrown while reading settings yields defaultConfig instead of propagating.
        runCatching {
            SettingsReader.get().getValueSafely(
                CommentLongPressOptConfig::class.java,
            )
        }.getOrDefault(defaultConfig)
    }

    fun getMaxHeightRadio(): Double? {
        return configLazy.value.maxHeightRadio
    }

    fun getActionSortOptimise(): Boolean {
        return configLazy.value.actionSortOptimise
    }

    fun getAvatarOptimise(): Boolean {
        return configLazy.value.avatarOptimise
    }
}

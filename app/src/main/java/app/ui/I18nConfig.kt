/*
 * Read-only holder of i18n settings that SparkPrepareBlock installs into SparkI18nManager.
 */
package app.ui

import android.app.Application

class I18nConfig(
    val enabled: Boolean,
    val application: Application?,
    val cacheKeyProvider: () -> String,
    val enableChannelsControl: Boolean,
    val channels: Set<String>
)

/*
 * Holds the album restore config, fetched once lazily from the config service with defaultConfig
 * passed as the default.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.restore.abtest.AlbumSelectionRestoreConfig

object AlbumRestoreConfigHolder {
    val defaultConfig = AlbumSelectionRestoreConfig(false, 1440, 1)
    val restoreConfigLazy = lazy { CcConfigService.getConfig(AlbumSelectionRestoreConfig::class, defaultConfig) }
}

/*
 * Supplies the screenshot compression config. It is read once from settings on first use, and
 * defaultCompressConfig is used if that read throws.
 */
package app.ui

import com.ss.android.ugc.aweme.search.entry.visualsearch.tag.evaluate.config.VisualTagShowingScreenshotCompressConfig

object CompressConfigHolder {
    val defaultCompressConfig = VisualTagShowingScreenshotCompressConfig(50, 400)

    val configLazy = unsafeLazy {
        runCatching { SettingsManager.getUploadScreenshotCompressConfig() }
            .getOrElse { defaultCompressConfig }
    }
}

/*
 * Pairs a fixed fallback Photo2StickerCreationConfig with one obtained through
 * LazyFactory2.createLazy from the config class.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.Photo2StickerCreationConfig

object Photo2StickerConfigs {
    val defaultConfig = Photo2StickerCreationConfig(480, 0.03f, 480)
    val configLazy = LazyFactory2.createLazy { Photo2StickerCreationConfig::class.java }
}

/*
 * Holds shared photo display configs: failed-item and invalid-data settings built lazily on first
 * use, the latter with a 4:3 default cover, plus a fix config built eagerly.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.config.ShowFixConfig
import com.ss.android.ugc.tiktok.lite.R

object PhotoShowConfig {
    @JvmField
    val showFailItemBlock =
        LazyFactory2.lazy { NormalPhotoShowConfig(arr(ImageType.WEB_URI), arr(ImageType.CREATE_BITMAP)) }
    @JvmField
    val showFailInvalidData = LazyFactory2.lazy {
        SearchPhotoFailShowConfig(
            arr(ImageType.FILE),
            arr(ImageType.WEB_URI, ImageType.CREATE_BITMAP),
            R.drawable.default_cover_4x3,
            false
        )
    }
    @JvmField
    val showFixConfig = ShowFixConfig(true, true, true)

}

/*
 * Holds a fallback album-update guide config built from false and zero values, and a lazy
 * reference to its setting key.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.IMGuideSendOnAlbumUpdateConfig

object IMGuideSendOnAlbumUpdateConfigHolder {
    val DEFAULT_CONFIG = IMGuideSendOnAlbumUpdateConfig(
        false,
        0L,
        0,
        0L,
        0
    )

    val configLazy = lazy { SettingKey.IM_GUIDE_SEND_ON_ALBUM_UPDATE_CONFIG }
}

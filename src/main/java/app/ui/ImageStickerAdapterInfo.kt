/*
 * Holds an Effect together with its CustomStickerInfo as one immutable data value.
 */
package app.ui

import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerInfo
import com.ss.android.ugc.effectmanager.effect.model.Effect

data class ImageStickerAdapterInfo(val effect: Effect, val info: CustomStickerInfo)

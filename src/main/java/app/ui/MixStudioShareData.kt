/*
 * Entry source, sticker and tracking info passed through a share panel.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class MixStudioShareData(
    val enterFrom: EnterFrom4,
    val sticker: StickerItem,
    val mobInfo: ShareMobInfo
) : MarkerInterfaceA

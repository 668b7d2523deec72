/*
 * Pairs a BusinessMicInfo with the card type, anchor flag, layout id and optional avatar.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class FeedBusinessMicInfo(
    val pageType: CardType4,
    val isAnchor: Boolean,
    val layoutId: String,
    val avatar: ImageModel?,
    val micInfo: BusinessMicInfo
)

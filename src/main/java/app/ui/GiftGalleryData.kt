/*
 * Bundles gallery gifts keyed by Long with nullable sponsor info, an EU copy-writing flag, a pair
 * of league strings and an optional icon.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.Gift

data class GiftGalleryData(
    val galleryGifts: Map<Long, Gift.GiftSponsorInfo?>,
    val showEuCopyWriting: Boolean,
    val leagueInfo: Pair<String?, String?>,
    val guestGalleryIcon: ImageModel?
)

/*
 * Requests a gift gallery from GalleryApi and pushes the current user's sponsor progress,
 * compliance flag and league data into the GiftManager singleton. Nothing is returned, so callers
 * see the result only through GiftManager.
 */
package app.ui

import com.bytedance.android.livesdk.gallery.api.GalleryApi
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftGalleryResponse
import com.bytedance.android.livesdk.gift.model.SponsorProgress
import com.bytedance.android.livesdk.model.Gift

class GiftGalleryFetcher : GalleryRepository {
    override suspend fun fetchGiftGallery(
        roomId: Long,
        guestMode: GuestMode,
        userId: Long,
        anchorId: Long,
        galleryId: Long
    ) {
        try {
            val galleryApi = ServiceLocator.getInstance().getApi(
                GalleryApi::class.java
            )
            val response: GiftGalleryResponse = galleryApi.getGiftGallery(
                roomId, guestMode.value, userId, 0, anchorId, galleryId
            )
            val giftManager = GiftManager.inst()
            val data: GiftGalleryResponse.Data? = response.data
            val userProgress: Map<Long, SponsorProgress>? =
                data?.currentUserProgress

            // Stays null when the response has no currentUserProgress, and that null is passed on
            // to updateGalleryInfoMap.
            var giftSponsorInfoMap: Map<Long, Gift.GiftSponsorInfo>? = null
            if (userProgress != null) {
                // Keys are kept unchanged; each SponsorProgress value is copied field by field
                // into a new GiftSponsorInfo.
                giftSponsorInfoMap = userProgress.mapValues { (_, info) ->
                    Gift.GiftSponsorInfo().apply {
                        sponsorId = info.sponsorId
                        sponsorCount = info.sponsorCount
                        currentCount = info.currentCount
                        leftCountToSponsor = info.leftCountToSponsor
                        canSponsor = info.canSponsor
                    }
                }
            }

            giftManager.updateGalleryInfoMap(
                galleryId,
                giftSponsorInfoMap,
                data?.compliance?.showEuCopywriting == true,
                Pair(data?.anchorRankingLeague ?: "", data?.galleryRankingLeague ?: ""),
                data?.galleryRankingIconUrl
            )
        } catch (e: Exception) {
            // Any exception is logged and swallowed. If the request or the mapping throws,
            // updateGalleryInfoMap is never reached.
            CrashlyticsWrapper.logException(e)
        }
    }
}

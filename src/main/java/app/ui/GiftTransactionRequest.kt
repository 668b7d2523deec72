/*
 * Bundles one gift send event with its gift, room, uuid, last error code, timings, gallery extra,
 * fan club and user levels, and panel snapshot as read-only properties; gift, room, gallery extra
 * and snapshot may be null.
 */
package app.ui

import com.bytedance.android.live.gift.GiftGalleryExtra
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdkapi.depend.model.live.Room

data class GiftTransactionRequest(
    val giftSendEvent: GiftSendEvent2,
    val gift: Gift?,
    val mRoom: Room?,
    val uuid: String,
    val lastErrorCode: String,
    val sendMs: Long,
    val galleryExtra: GiftGalleryExtra?,
    val fansClubLevel: Long,
    val fansStatus: String,
    val startTime: Long,
    val currentUserLevel: Int,
    val currentFansLevel: Long,
    val ugPointsGiftSendLogData: GiftPanelSnapshot?
)

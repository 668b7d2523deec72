/*
 * Requests the gift gallery for the leaf's room when its panel opens, using multi-guest mode, the
 * current user and the given target.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.userservice.UserService

public suspend fun whenLeafPanelOpen(leaf: GiftPanelLeafV2, targetId: Long) {
    TraceSection.begin("GiftPanelLeafV2@f893.whenLeafPanelOpen\$2")
    val galleryRepository = GiftManager.inst().getGalleryRepository()
    // With no room, both the room id and the owner id fall back to 0.
    val roomId = leaf.room?.id ?: 0L
    val ownerUserId = leaf.room?.ownerUserId ?: 0L
    galleryRepository.fetchGiftGallery(roomId, GuestMode.MULTI_GUEST, ownerUserId, UserService.getInstance().user().getCurrentUserId(), targetId)
    TraceSection.end("GiftPanelLeafV2@f893.whenLeafPanelOpen\$2")
}

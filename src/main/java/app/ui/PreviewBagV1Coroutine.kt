/*
 * Waits the configured interval, then fetches the shopping bag preview for the room unless the
 * helper's flag was set during the wait.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.abmock.SettingsManager

/** Coroutine body of PreviewBagHelper$handleBagPreviewV1$1. */
private suspend fun PreviewRequestScope.previewBagV1Coroutine(room: Room, helper: PreviewBagHelper, time: Long, function: (String) -> Unit) {
    val shopInterval: Long = SettingsManager.LIZLLL().LJFF("ec_shopping_bag_preview_start_interval", 500L)
    DelayHelper.delay(shopInterval)
    if (helper.instance.get()) {
        PaymentLogger.LOGGER.logInfo("cancel before start")
        return
    }

    PaymentLogger.LOGGER.logDebug("fetchShoppingBagPreview")
    // Room and owner ids go as strings; the fetch runs without retry, is forced, and carries the
    // click time and the room-enter scene.
    ShoppingBagPreviewRepository.fetchShoppingBagPreview(this, room.id.toString(), room.ownerUserId.toString(), needRetry = false, alwaysFetch = true, clickTime = time, RequestScene.ROOM_ENTER, function, null)
    // Logged once the fetch call returns; no preview data is checked here.
    PaymentLogger.LOGGER.logDebug("don't need check preview data")
}

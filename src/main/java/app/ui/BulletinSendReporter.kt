/*
 * Reacts to bulletin publish callbacks by writing a local publish log and, when the event data has
 * a channel_id, reporting a send-message response. A failure is reported with send_status "0"; a
 * shown item or a resend dismissal is reported with send_status "1" and its message_id. Each
 * report starts from fixed defaults and then adds eventData, so eventData values replace matching
 * keys. Only onItemShow also posts a BulletinSimpleEvent and asks the bulletin board data service
 * to update the item.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem

class BulletinSendReporter : BulletinPublishCallback {
    override fun onPublishFailed(
        bulletinBase: BulletinBaseItem,
        errorCode: Int,
        errorStr: String?,
        eventData: Map<String, String>,
    ) {
        BulletinUtils.logPublish(
            "response",
            bulletinBase.getContentType().nameString,
            "fail",
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("errorCode: ").append(errorCode).append(", ").append(eventData))
        )
        // Without channel_id only the local log is written, and no response is reported.
        val channelId = eventData["channel_id"] ?: return
        // On a Map plus, the right-hand entries win, so an "enter_from" in eventData replaces
        // "bulletin_board_page"; keys missing from eventData are sent as empty strings.
        BulletinEventReporter3.reportSendMessageResponse(channelId, mapOf("enter_from" to "bulletin_board_page", "enter_method" to (eventData["enter_method"] ?: ""), "content_type" to (eventData["content_type"] ?: ""), "entrance_page" to (eventData["entrance_page"] ?: ""), "send_status" to "0", "is_link" to (eventData["is_link"] ?: ""), "group_id" to (eventData["group_id"] ?: ""), "error_code" to errorCode.toString(), "error_message" to (errorStr ?: "")) + eventData)
    }

    /**
     * Progress updates are ignored.
     */
    override fun onPublishProgress(progress: Long) {}

    override fun onItemRemoved(bulletinBase: BulletinBaseItem) {
        BulletinUtils.logPublish(
            "generated",
            bulletinBase.getContentType().nameString,
            "success",
            null
        )
    }

    /**
     * Returns an empty string whatever the silent and bulk flags are.
     */
    override fun buildPublishText(isSilent: Boolean, isBulk: Boolean): String {
        return ""
    }

    /**
     * Logs a "resend success" entry and reports it with send_status "1", the same way as
     * onItemShow but without the event or the item update.
     */
    override fun onItemDismiss(
        bulletinNotice: BulletinItem,
        bulletinBase: BulletinBaseItem,
        eventData: Map<String, String>,
    ) {
        BulletinUtils.logPublish(
            "response",
            bulletinNotice.type.toString(),
            "resend success",
            eventData.toString(),
        )
        val channelId = eventData["channel_id"] ?: return
        BulletinEventReporter3.reportSendMessageResponse(
            channelId,
            mapOf(
                "enter_from" to "bulletin_board_page",
                "enter_method" to (eventData["enter_method"] ?: ""),
                "content_type" to (eventData["content_type"]
                    ?: ""),
                "entrance_page" to (eventData["entrance_page"]
                    ?: ""),
                "send_status" to "1",
                "is_link" to (eventData["is_link"] ?: ""),
                "group_id" to (eventData["group_id"] ?: ""),
                "message_id" to bulletinNotice.itemId.toString()
            ) + eventData
        )
    }

    override fun onItemShow(
        bulletinNotice: BulletinItem,
        bulletinBase: BulletinBaseItem,
        eventData: Map<String, String>,
    ) {
        BulletinUtils.logPublish(
            "response",
            bulletinNotice.type.toString(),
            "success",
            eventData.toString()
        )
        val channelId = eventData["channel_id"] ?: return
        BulletinEventReporter3.reportSendMessageResponse(
            channelId,
            mapOf(
                "enter_from" to "bulletin_board_page",
                "enter_method" to (eventData["enter_method"] ?: ""),
                "content_type" to (eventData["content_type"]
                    ?: ""),
                "entrance_page" to (eventData["entrance_page"]
                    ?: ""),
                "send_status" to "1",
                "is_link" to (eventData["is_link"] ?: ""),
                "group_id" to (eventData["group_id"] ?: ""),
                "message_id" to bulletinNotice.itemId.toString()
            ) + eventData
        )
        // Runs only when channel_id is present, because of the early return above. The item update
        // is skipped if pluggableSpi returns no service.
        EventBus2.post(BulletinSimpleEvent())
        pluggableSpi(IBulletinBoardDataService::class.java)?.updateBulletinItem(
            bulletinNotice,
            channelId,
            false
        )
    }
}

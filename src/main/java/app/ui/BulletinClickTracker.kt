/*
 * Collects the fields of one bulletin message click and sends them as a single
 * click_bulletin_message event. Callers set the public properties first and then call
 * sendClickEvent. It puts the fixed keys and the always-sent fields into one parameter builder,
 * then adds optional ones depending on the click type, on authorship and on whether a text field
 * is non-empty.
 */
package app.ui

internal class BulletinClickTracker {
    var entrancePage: String = ""
    var messageId: String = ""
    /**
     * -1 means unset, but is_author is still sent with that value; only an explicit 0 adds
     * is_subscribed below.
     */
    var isAuthor = -1
    var channelId: String = ""
    var channelStatus: String = ""
    var fromUserId: String = ""
    var contentType: String = ""
    var clickType: String = ""
    var groupId: String = ""
    var isLink = -1
    var isSubscribed = -1
    var totalComment: String = ""
    var previewComment: String = ""
    var linkPreview: String = ""

    fun sendClickEvent() {
        EventParamsBuilder().run {
            putSanitized("enter_from", "bulletin_board_page")
            putSanitized("entrance_page", entrancePage)
            putSanitized("message_type", "bulletin")
            putInt(isAuthor, "is_author")
            putSanitized("message_id", messageId)
            putSanitized("channel_id", channelId)
            putSanitized("channel_status", channelStatus)
            putSanitized("from_user_id", fromUserId)
            putSanitized("content_type", contentType)
            putSanitized("click_type", clickType)
            // group_id is sent only for post clicks; for example, clickType "click_link" skips it
            // and gets is_link from the next check instead.
            if (clickType == "click_post") {
                putString("group_id", groupId)
            }
            if (clickType == "click_link" || clickType == "click_preview_link") {
                putInt(isLink, "is_link")
            }
            if (isAuthor == 0) {
                putInt(isSubscribed, "is_subscribed")
            }
            // Empty strings count as absent, so these three keys are left out rather than sent
            // blank.
            if (totalComment.isNotEmpty()) {
                putString("total_comment", totalComment)
            }
            if (previewComment.isNotEmpty()) {
                putString("preview_comment", previewComment)
            }
            if (linkPreview.isNotEmpty()) {
                putString("is_link_preview", linkPreview)
            }
            EventReporter.trackEventAll("click_bulletin_message", params)
        }
    }
}

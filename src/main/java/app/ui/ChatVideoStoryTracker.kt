/*
 * Sends story click and story show analytics for a video quoted in a chat message. It reads ids
 * and availability flags from the message's extra map, and each method sends its event only when
 * the video counts as available.
 */
package app.ui

object ChatVideoStoryTracker {

    /**
     * Returns true if any one of three extra keys holds its matching value. A missing key reads as
     * null and never matches, so an empty map gives false.
     */
    @JvmStatic
    fun isVideoAvailable(messageExtra: Map<String, String?>): Boolean {
        return messageExtra["ref_video_state"] == "available" ||
            messageExtra["ref_attachment_state"] == "available" ||
            messageExtra["feed_video_status_flag"] == "0"
    }

    // The author id stored in the message extra takes precedence over the given one.
    @JvmStatic
    fun trackStoryClick(authorId: String?, messageExtra: Map<String, String?>) {
        val id = messageExtra["aweme_id"]
        val uid = messageExtra["author_id"] ?: authorId
        // No event is sent when there is no video id, no author id from either source, or the
        // video is unavailable.
        if (id != null && uid != null && isVideoAvailable(messageExtra)) {
            ServiceLocator.instance.getUserId()
            val eventParam = mutableMapOf(
                "enter_from" to "chat",
                "enter_method" to "video_cover",
                "group_id" to id,
                "author_id" to uid
            )
            EventTracker.trackEventAll("story_click", eventParam)
        }
    }

    @JvmStatic
    fun trackStoryShow(authorId: String?, messageExtra: Map<String, String?>) {
        val id = messageExtra["aweme_id"]
        val uid = messageExtra["author_id"] ?: authorId
        if (id != null && uid != null && isVideoAvailable(messageExtra)) {
            ServiceLocator.instance.getUserId()
            val eventParam = mutableMapOf(
                "enter_from" to "chat",
                "enter_method" to "video_cover",
                "group_id" to id,
                "author_id" to uid
            )
            EventTracker.trackEventAll("story_show", eventParam)
        }
    }
}

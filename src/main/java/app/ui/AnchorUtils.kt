/*
 * Checks a feed item's anchors for template anchors. getUgcTemplateAnchorId returns the id of the
 * first UGC template anchor. hasPugcTemplate and hasUgcTemplate both delegate to hasAnchorOfType.
 * That method reads the JSON extra of the first anchor of the requested type and returns true only
 * when its origin_video_id matches the item's aid and its author_id matches the current user id.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.NoSuchElementException
import org.json.JSONObject

object AnchorUtils {
    /**
     * first throws when no anchor has the UGC template type, and that includes an empty anchor
     * list.
     */
    @Throws(NoSuchElementException::class)
    fun getUgcTemplateAnchorId(aweme: Aweme) = aweme.anchors.first {
        it.type == AnchorType2.ANCHOR_UGC_TEMPLATE.TYPE
    }.id

    fun hasPugcTemplate(aweme: Aweme) =
        hasAnchorOfType(AnchorType2.ANCHOR_PUGC_TEMPLATE.TYPE, aweme)

    /**
     * Returns false on a null or empty list, on no anchor of the type, or on either id mismatch.
     * Example: extra {"origin_video_id":"7","author_id":"42"} on aid "7" with current user "42"
     * gives true, and aid "8" gives false.
     */
    private fun hasAnchorOfType(anchorType: Int, aweme: Aweme): Boolean {
        var isCurrentUserOrigin = false
        val anchors = aweme.anchors
        if (anchors.isNullOrEmpty()) {
            return isCurrentUserOrigin
        }
        if (!anchors.any { it.type == anchorType }) {
            return isCurrentUserOrigin
        }
        val anchorOfTargetType = anchors.find { it.type == anchorType }
        val originVideoId = anchorOfTargetType?.extra ?: ""
        // A malformed extra makes JSONObject throw, and the parse failure becomes "" before the
        // comparison.
        val originVideoIdStr = try {
            JSONObject(originVideoId).opt("origin_video_id")?.toString() ?: ""
        } catch (ignored: Exception) {
            ""
        }
        if (originVideoIdStr != aweme.aid) {
            return isCurrentUserOrigin
        }
        val anchorOfTargetType2 = anchors.find { it.type == anchorType }
        val originUserId = anchorOfTargetType2?.extra ?: ""
        val originUserIdStr = try {
            JSONObject(originUserId).opt("author_id")?.toString() ?: ""
        } catch (ignored: Exception) {
            ""
        }
        if (originUserIdStr != ServiceLocator31.instance().getCurUserId()) {
            return isCurrentUserOrigin
        }
        return true
    }

    fun hasUgcTemplate(aweme: Aweme) =
        hasAnchorOfType(AnchorType2.ANCHOR_UGC_TEMPLATE.TYPE, aweme)
}

/*
 * Reads and edits per-anchor data on an Aweme. An anchor is found by its type, and its extra
 * string is parsed as JSON to read origin_video_id, author_id and is_hide. The ownership checks
 * compare those fields with the video's aid and the signed-in user's id. The PUGC template check
 * also asks IAnchorBusinessApi whether the entrance is enabled. Parse failures are caught and
 * become empty strings or false instead of exceptions.
 */
package app.ui

import com.ss.android.ugc.aweme.api.IAnchorBusinessApi
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

object AnchorUtils2 {

    /**
     * 是否有 editor_pro_captions_anchor anchor
     */
    fun hasEditorProCaptionsAnchor(aweme: Aweme?): Boolean {
        // A null aweme or a null anchors list falls through to false through the elvis operator.
        return aweme?.anchors?.run {
            isNotEmpty() && any {
                it.type == AnchorType.EDITOR_PRO_CAPTIONS_ANCHOR.type
            }
        } ?: false
    }

    /**
     * 获得某个 anchor 的原视频 id
     */
    fun getOriginVideoId(anchorType: Int, aweme: Aweme): String {
        // Only the first anchor of the given type is used. A missing anchor or a null extra
        // becomes an empty string, which JSONObject rejects, so the catch returns "".
        val extra = aweme.anchors.find {
            it.type == anchorType
        }?.extra.orEmpty()
        return try {
            // opt returns null for a missing key, so orEmpty gives "" in that case as well.
            JSONObject(extra).opt("origin_video_id")?.toString().orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获得某个 anchor 的 author id
     */
    fun getAuthorId(anchorType: Int, aweme: Aweme): String {
        val extra = aweme.anchors.find {
            it.type == anchorType
        }?.extra.orEmpty()
        return try {
            JSONObject(extra).opt("author_id")?.toString().orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 该 anchor 是否被当前用户拥有
     */
    fun isAnchorOwnedByCurrentUser(anchorType: Int, aweme: Aweme): Boolean {
        // Each helper call finds the anchor again and parses its extra again. The check passes
        // only when the anchor points back to this same video and was authored by the current
        // user.
        return !aweme.anchors.isNullOrEmpty()
                && aweme.anchors.any { it.type == anchorType }
                && getOriginVideoId(anchorType, aweme) == aweme.aid
                && getAuthorId(anchorType, aweme) == ServiceLocator.accountService().curUserId
    }

    /**
     * editor_pro_captions anchor 是否被隐藏
     */
    fun isEditorProCaptionsHidden(aweme: Aweme?): Boolean {
        return aweme?.run {
            try {
                val anchorObj = anchors?.find {
                    it.type == AnchorType.EDITOR_PRO_CAPTIONS_ANCHOR.type
                } ?: return false
                // A null or empty extra returns false before parsing. The return is non-local and
                // exits the whole function.
                val extraObj = JSONObject(
                    anchorObj.extra?.takeIf { it.isNotEmpty() } ?: return false
                )
                (extraObj.opt("is_hide")?.toString().orEmpty()) == "1"
            } catch (e: Exception) {
                false
            }
        } ?: false

    }

    /**
     * 修改 editor_pro_captions anchor 的隐藏状态
     */
    fun setEditorProCaptionsHidden(aweme: Aweme?, isHidden: Boolean) {
        aweme?.run {
            try {
                val anchorObj = anchors?.find {
                    it.type == AnchorType.EDITOR_PRO_CAPTIONS_ANCHOR.type
                } ?: return
                val extra = anchorObj.extra
                // An empty extra starts a fresh object so that the flag can still be written. Any
                // other keys already in extra are kept.
                val extraObj = if (extra.length == 0) JSONObject() else JSONObject(extra)

                extraObj.put("is_hide", if (isHidden) "1" else "0")
                // The serialized object is written back onto the anchor, changing the aweme in
                // place. If anything throws, the exception is swallowed and extra stays as it was.
                anchorObj.extra = ViewUtils2.toJsonString(extraObj)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 指定 anchor 是否被隐藏
     */
    fun isAnchorHidden(anchorType: Int, aweme: Aweme): Boolean {
        return try {
            val anchorObj = aweme.anchors.find {
                it.type == anchorType
            } ?: return false
            val extraObj = JSONObject(
                anchorObj.extra?.takeIf { it.isNotEmpty() } ?: return false
            )
            (extraObj.opt("is_hide")?.toString().orEmpty()) == "1"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 是否可展示 pugc anchor
     */
    fun canShowPugcTemplate(aweme: Aweme): Boolean {
        // condition1: must has anchor
        if (aweme.anchors.isNullOrEmpty()) return false

        // condition2: created by current user
        if (!isOwnedPugcTemplate(aweme)) return false

        // This is the final gate, reached only when the video has anchors and the current user
        // owns the PUGC template.
        return ServiceManager.get().getService(IAnchorBusinessApi::class.java)
            .isAnchorEntranceEnabled(aweme, AnchorType.ANCHOR_PUGC_TEMPLATE)
    }

    /**
     * 是否符合PUGC模板拥有权限
     */
    fun isOwnedPugcTemplate(aweme: Aweme): Boolean {
        // Same rule as isAnchorOwnedByCurrentUser, with the anchor type fixed to the PUGC
        // template.
        return !aweme.anchors.isNullOrEmpty()
                && aweme.anchors.any { it.type == AnchorType.ANCHOR_PUGC_TEMPLATE.type }
                && getOriginVideoId(AnchorType.ANCHOR_PUGC_TEMPLATE.type, aweme) == aweme.aid
                && getAuthorId(AnchorType.ANCHOR_PUGC_TEMPLATE.type, aweme) == ServiceLocator.accountService()
            .curUserId
    }
}

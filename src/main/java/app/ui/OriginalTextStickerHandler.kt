/*
 * Handles touches on an interactive sticker shown over a text-mode post. A click is left
 * unhandled, while a drag logs a hot-zone tracking event that links the current post to the
 * original post and its author, then asks the tools business service, if one is available, to show
 * a tip at the touch point. The original author id is read from the sticker's JSON attr and is
 * passed to one of the tip callbacks. The same ValueBox instance is handed to both callback
 * objects.
 */
package app.ui

import android.graphics.PointF
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.IToolsBusinessService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS119S1200000_11
import kotlin.jvm.internal.AwS573S0100000_11
import org.json.JSONObject

class OriginalTextStickerHandler(
    @JvmField val host: HostActivity,
    @JvmField val aweme: Aweme?,
    @JvmField val stickerContext: StickerContext2?
) : StickerTouchListener {
    /**
     * Returning false leaves the click unconsumed for other listeners.
     */
    override fun onStickerClick(struct: InteractStickerStruct): Boolean = false

    override fun onStickerDrag(struct: InteractStickerStruct, point: PointF): Boolean {
        val box = ValueBox<Any?>()
        val toUid =
            JSONObjectProtectorUtils.getString(JSONObject(struct.attr), "original_user_id")
        val trackEnterFrom = stickerContext?.enterInfo?.enterFrom
        // Calling toString on the nullable id turns a missing aweme or original item id into the
        // string "null", not an empty value.
        val targetId = aweme?.photoModeTextInfo?.originalItemId.toString()
        EventLogger.track("ttinter_textmode_hotzone_click", EventParams().apply {
            appendParam("enter_from", trackEnterFrom)
            appendInteger(aweme?.awemeType, "aweme_type")
            appendParam("group_id", aweme?.aid)
            appendParam("author_id", aweme?.author?.uid)
            appendInt(AwemeIdUtils.getPicCount(aweme), "pic_cnt")
            //原视频图文id
            appendParam("to_group_id", targetId)
            //原视频作者id
            appendParam("to_author_id", toUid)
            appendParam(
                "ori_context_type",
                if (aweme?.photoModeTextInfo?.isAISummary ?: false) "ai_summary" else "ori_text"
            )
            appendParam("hotzone_type", "original_video")
        }.builtParams)
        //点击提示
        pluggableSpi(IToolsBusinessService::class.java)?.showTip(
            host,
            struct,
            point,
            R.string.syb,
            AwS573S0100000_11(box, 14),
            AwS119S1200000_11(box, this, toUid, 0)
        )
        return true
    }
}

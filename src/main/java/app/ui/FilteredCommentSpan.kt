/*
 * Acts as the clickable suffix of the reminder text. A tap on a non-null Aweme logs a click event
 * with the comment count, group id, reminder degree and expiry status, then opens the
 * filtered-comments page in a web view through SmartRouter and runs the optional callback. It may
 * then call CommentReportTracker, depending on SettingBitFlags. With a null Aweme a tap does
 * nothing.
 */
package app.ui

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class FilteredCommentSpan(
    private val aweme: Aweme?,
    private val commentType: Int,
    private val commentCount: Long,
    private val activity: Activity,
    private val onReviewClick: (() -> Unit)?,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (aweme != null) {

            // Types 0 and 1 log degree 2, types 2 and 3 log degree 1, and other types log an empty
            // string.
            val reminderDegree = when (commentType) {
                0, 1 -> "2"
                2, 3 -> "1"
                else -> ""
            }

            // 检查提醒是否过期
            val reminderExpired = CommentReminderHelper.isReminderExpired(aweme, commentType, true)
            // Expiry is checked with the filter flag forced to true; 1 means expired and 2 means
            // not expired.
            val reminderStatus = if (reminderExpired) "1" else "2"

            // 埋点
            EventTracker.trackEventAll(
                "filtered_comment_review_byvideo_ck",
                ParamsBuilder().apply {
                    putLong(commentCount, "comments_number")
                    putSanitized("group_id", aweme.aid ?: "")
                    putSanitized("reminder_degree", reminderDegree)
                    putSanitized("reminder_status", reminderStatus)
                }.params
            )

            try {
                // 构建地址
                val webUrl = buildString {
                    append("https://www.videoapp.example/inapp/filtered_comments/comments?")
                    append("aweme_id=").append(aweme.aid)
                    append("&enable_report_optimization=1")
                    append("&hide_nav_bar=1")
                }
                // The whole page address is URL-encoded so it fits in the url parameter. use_spark
                // is appended after encoding, so it belongs to the route and not to the page.
                val encodedUrl = URLEncoder.encode(webUrl, "UTF-8")
                    .plus("&use_spark=1")
                SmartRouter.buildRoute(activity, "aweme://webview?url=$encodedUrl").open()
                if (onReviewClick != null) {
                    onReviewClick()
                }
            } catch (e: UnsupportedEncodingException) {
            }
            // This runs whether or not routing succeeded, and either hasBitOne or bit value 2 in
            // getBitFlags triggers the report.
            if ((SettingBitFlags.hasBitOne() || (SettingBitFlags.getBitFlags() and 2) > 0)) {
                CommentReportTracker.reportComment(aweme.aid)
            }
        }
    }
    override fun updateDrawState(ds: TextPaint) {
        // Overrides without calling super, so neither ClickableSpan's link colour nor its
        // underline is applied, and the colour comes from the other spans.
        ds.isUnderlineText = false
    }
}

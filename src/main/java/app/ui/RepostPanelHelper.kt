/*
 * Opens the repost interaction panel as a bottom sheet over the host activity and logs that it was
 * shown. It also supplies a notice aggregate key and a capped panel height. showRepostPanel fills
 * a RepostInteractPanel from its arguments and wraps it in a sheet. It shows the sheet through the
 * activity's fragment manager, then sends a show event whose fields include the result of
 * getRepostNoticeAggregateKey. getPanelHeight stands alone and picks a fixed height for each task
 * id.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostInteractPanel
import com.ss.android.ugc.tiktok.lite.R

object RepostPanelHelper {

    fun showRepostPanel(
        aweme: Aweme,
        panelConfig: PanelConfig7?,
        params: VideoItemParams?,
        activity: HostActivity,
        commentId: String? = null,
        panelTitle: String? = null,
        eventSource: String? = null,
        extra: String? = null,
        videoId: Long? = null,
        listener: (() -> Unit)? = null
    ) {
        val panel = RepostInteractPanel()
        panel.commentId = commentId
        panel.extra = extra
        panel.fromPanel = videoId
        panel.panelConfig = panelConfig
        panel.repostItemId = panelTitle
        panel.repostId = eventSource
        panel.aweme = aweme
        panel.videoParams = params

        // The box is handed to the dismiss listener before the sheet is stored in it, so the
        // listener reaches the sheet only through the box, after the assignment below.
        val sheetRef = ValueBox<Any?>()
        val sheetBuilder = SheetBuilder2(false)
        sheetBuilder.setState(4)
        val bgColor = ThemeAttrResolver2.resolveThemeAttr(R.attr.a0l, activity)
        sheetBuilder.sheet.backgroundColor = bgColor
        sheetBuilder.sheet.dimBackground = false
        sheetBuilder.sheet.fragment = panel
        sheetBuilder.sheet.useAltSheetLayout = false
        sheetBuilder.sheet.dismissListener =
            SharePanelDismissListener(params, listener, sheetRef, 2)
        sheetRef.element = sheetBuilder.sheet
        ViewClickUtils.applySheetWindow(sheetBuilder.sheet)

        (sheetRef.element as DialogFragment).show(activity.supportFragmentManager, "RepostReplyPanel")
        SheetTracker.trackSheetShow(sheetRef.element, "upvote_panel")
        val tracker = RepostEventTracker
        val eventType = params?.mEventType
        // Uses the given panelTitle when it is non-empty; otherwise a title is built from params
        // and commentId.
        val title =
            if (StringParser.isNotEmpty(panelTitle)) panelTitle else UpvotePanelHelper.buildPanelTitle(params, commentId)
        val aid = aweme.getAid()
        val uid = aweme.getAuthor()?.uid
        val upvoteListByAweme = UpvoteServiceProxy.instance.getUpvoteListByAweme(aweme.getAid())
        val repostNoticeAggregateKey = getRepostNoticeAggregateKey(params)
        tracker.trackPanelShow(
            eventType,
            title,
            aid,
            uid,
            commentId,
            upvoteListByAweme,
            eventSource,
            repostNoticeAggregateKey
        )
    }


    /**
     * Returns a key only for notification_page opens whose inbox log extra has a
     * from_inner_user_num above zero; a missing or unparseable count is treated as zero and yields
     * null. Message type 20119 or account_type social_upvote_digg_ui gives the like-repost key,
     * and 20120 or social_upvote_reply_like_ui gives the reply key. Anything else gives null.
     * Example: count "2", event notification_page and type "20120" return
     * notice_like_repost_reply_aggregate.
     */
    fun getRepostNoticeAggregateKey(param: VideoItemParams?): String? {
        val fromInnerUserNum = param?.baseFeedPageParams?.param?.inboxLogExtra?.get(
            "from_inner_user_num"
        )?.let { LongParser.parseIntOrNull(it) } ?: 0
        return if (fromInnerUserNum > 0 && param?.mEventType == "notification_page") {
            val i = param?.baseFeedPageParams?.param?.inboxLogExtra?.get(
                "notice_message_type"
            )?.let { LongParser.parseIntOrNull(it) }
            val str = param?.baseFeedPageParams?.param?.inboxLogExtra?.get(
                "account_type"
            )
            if (i == 20119 || (str == "social_upvote_digg_ui")) {
                return "notice_like_repost_aggregate"
            }
            if (i == 20120 || (str == "social_upvote_reply_like_ui")) {
                return "notice_like_repost_reply_aggregate"
            }
            null
        } else {
            null
        }
    }

    /**
     * Task ids 1 to 4 map to 308, 338, 398 and 458 dp converted to pixels; any other id returns
     * innerWebInstanceImpl unchanged.
     */
    fun getPanelHeight(taskId: Int, innerWebInstanceImpl: Int): Int {
        val orElse: Int = when (taskId) {
            1 -> DimensionUtils2.toInt(DpConverter2.toPx(308))
            2 -> DimensionUtils2.toInt(DpConverter2.toPx(338))
            3 -> DimensionUtils2.toInt(DpConverter2.toPx(398))
            4 -> DimensionUtils2.toInt(
                DpConverter2.toPx(458)
            )

            else -> return innerWebInstanceImpl
        }

        // Caps the height at innerWebInstanceImpl: a converted 796 against a limit of 700 yields
        // 700, while 600 stays 600.
        return if (orElse > innerWebInstanceImpl) innerWebInstanceImpl else orElse
    }
}

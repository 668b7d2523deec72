/*
 * Runnable that, when run, shows at most one guide bubble over the boards widget, chosen from its
 * flags and stored guide-shown settings, or else updates and binds the widget's red dot. run wraps
 * showBubble in trace markers and swallows exceptions that ExceptionFilter deems ignorable,
 * rethrowing the rest.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.updateRedDotId
import com.bytedance.android.livesdk.broadcast.preview.widget.boards.LiveBoardsWidget
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.widget.Widget
import com.ss.android.ugc.tiktok.lite.R

class BoardsBubbleTask(
    val widget: LiveBoardsWidget,
    val forceShow: Boolean,
    val redDotId: Long,
    val aiSummaryEnabled: Boolean
):Runnable{
    override fun run() {
        TraceLogger.begin("LiveBoardsWidget@32f5.showBubble$1")
        try {
            showBubble()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("LiveBoardsWidget@32f5.showBubble$1")
    }

    fun showBubble() {
        // Nothing is shown, not even the red dot, while the widget view is missing or not shown.
        if (widget.view == null || !LiveViewUtils.isShown(widget.view)) {
            return
        }
        // An absent value counts as false for both flags, so each bubble's cooldown check passes
        // unless the anchor is both in cooldown and has a recent stream.
        val isCooldownPeriodAnchor =
            widget.dataChannel?.get(BooleanSettingDefaultFalse::class.java) ?: false
        val hasRecentStream =
            (widget.dataChannel.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?)?.hasRecentStream
                ?: false
        // Branches are tried in order. The first needs forceShow false and a positive redDotId,
        // and the second needs forceShow true. For example, forceShow false with redDotId 0 skips
        // both, so it can only reach the AI summary bubble or the red dot.
        if (!forceShow && redDotId > 0 && (!isCooldownPeriodAnchor || !hasRecentStream) && SettingsHolder4.boardIntelligenceGuideShown.getValue() == false) {
            val intentEnabledCheck = HdEnabledOnShow
            val intentDismissCallback = IntNoOpCallbackSix
            val builder = ChangeColorBubbleBuilder(widget.contentView)
            builder.duration = 5000L
            builder.autoDismiss = true
            builder.text = DisplayUtils3.getStringResource(R.string.uh4)
            builder.showListener = intentEnabledCheck
            builder.dismissListener = intentDismissCallback
            GuideManager.showGuide(
                bubble = ChangeColorBubble(builder),
                guideType = GuideType.GUIDE_BOARD_INTELLIGENCE,
                dataChannel = widget.dataChannel
            )
        } else if (forceShow && SettingsHolder4.decorationGuideShown.getValue() == false && (!isCooldownPeriodAnchor || !hasRecentStream)) {
            // The first branch requires forceShow false, so forceShow true always lands here when
            // the decoration guide is unshown and the cooldown check passes.
            val intentEnabledCheck3 = QdEnabledOnShow
            val intentDismissCallback3 = IntNoOpCallbackFour
            val builder = ChangeColorBubbleBuilder(widget.contentView)
            builder.duration = 5000L
            builder.autoDismiss = true
            builder.text = DisplayUtils3.getStringResource(R.string.ugq)
            builder.showListener = intentEnabledCheck3
            builder.dismissListener = intentDismissCallback3
            GuideManager.showGuide(
                bubble = ChangeColorBubble(builder),
                guideType = GuideType.GUIDE_DECORATION,
                dataChannel = widget.dataChannel
            )
        } else if (aiSummaryEnabled && (!isCooldownPeriodAnchor || !hasRecentStream) && LiveSettings3.aiSummaryGuideShown.getValue() == false) {
            // Unlike the other bubbles, this show listener is built from the widget.
            val intentEnabledCheck5 = CoHostDismissListener(widget, 6)
            val intentDismissCallback5 = IntNoOpCallbackTwo
            val builder = ChangeColorBubbleBuilder(widget.contentView)
            builder.duration = 5000L
            builder.autoDismiss = true
            builder.text = DisplayUtils3.getStringResource(R.string.ui1)
            builder.showListener = intentEnabledCheck5
            builder.dismissListener = intentDismissCallback5
            GuideManager.showGuide(
                bubble = ChangeColorBubble(builder),
                guideType = GuideType.GUIDE_BOARD_AI_SUMMARY,
                dataChannel = widget.dataChannel
            )
        } else {
            // No bubble applies: show the red dot instead
            RedDotType.LIVE_BROADCAST_PREVIEW_GUIDE_BOARD_INTELLIGENT_NEW_BATCH.let {
                // Reached when no bubble qualifies, for example when the anchor is both in
                // cooldown and has a recent stream; redDotId is stored as a string id before
                // binding to the widget_red_dot view.
                updateRedDotId(it, redDotId.toString(), it.currentId)
                bindRedDot(widget.view?.findViewById<View>(R.id.widget_red_dot), (widget as Widget), widget, it, null)
            }
        }
    }


}

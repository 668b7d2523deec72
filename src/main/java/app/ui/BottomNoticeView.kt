/*
 * Displays a bottom safety notice in a chat and hands its session and scene to a
 * BottomNoticeViewModel taken from the hosting activity. The first showNotice call inflates and
 * styles the card, binds the buttons and picks texts from the session type, the source and a
 * setting. Later calls only make the view visible again. Every call reports the notice to
 * analytics and stores the session, which dismissNotice later uses to clear the keyboard-dismiss
 * flag.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.feature.top.BottomNoticeViewModel
import com.ss.android.ugc.tiktok.lite.R

class BottomNoticeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    LifecycleAwareView,
    GenericLifecycleObserver {

    /**
     * True once the layout has been inflated. It stays true after dismissal, so texts are never
     * chosen again.
     */
    var shown = false
    var noticeScene: String? = null
    var sessionInfo: SessionInfo? = null
    val viewStateDelegate = CollapseAnimationHelper()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = Unit

    private val titleTv by lazy {
        findViewById<TuxTextView>(R.id.giz)
    }
    private val bodyTv by lazy {
        findViewById<TuxTextView>(R.id.my9)
    }
    private val destructiveButton by lazy {
        findViewById<TuxTextView>(R.id.c0l)
    }
    private val markSafeButton by lazy {
        findViewById<TuxTextView>(R.id.cn4)
    }
    private val closeButton by lazy {
        findViewById<View>(R.id.ez3)
    }
    /**
     * The view's context must be an AppCompatActivity, otherwise the cast throws
     * ClassCastException.
     */
    val viewModel: BottomNoticeViewModel by lazy {
        (context as AppCompatActivity).getViewModel(BottomNoticeViewModel::class.java)
    }

    fun showNotice(sessionInfo: SessionInfo, source: String, topic: String) {
        viewModel.sessionInfo = sessionInfo
        viewModel.noticeScene = source
        this.noticeScene = source

        // A repeated call keeps the texts chosen on the first call even when source differs, while
        // the view model and analytics receive the new source.
        if (shown) {
            val oldVisibility = visibility
            visibility = VISIBLE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, VISIBLE, this)
            onHostEvent()
        } else {
            shown = true
            inflate(context, R.layout.cvp, this)
            // Hides the fh1 child, if the layout has one (8 is View.GONE).
            findViewById<View?>(R.id.fh1)?.setVisibility(8)
            findViewById<View?>(R.id.fgk)?.let {
                // Under the redesign experiment the card takes the shared spacing radius and the
                // chat background color. Otherwise it uses a 10 dp radius and the c2 attribute.
                it.background = GradientDrawableBuilder().apply {
                    cornerRadius =
                        if (DmToolbarRedesignExperimentFeedFlowEnabled()) Dimens.spacingValue
                        else 10.dpToPx()
                    colorAttr =
                        if (DmToolbarRedesignExperimentFeedFlowEnabled()) BubbleAttrs.chatBgColor else R.attr.c2
                }.build(context)
                it.setPadding(0, 0, 0, 12.dpToPx().toPixel())
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    MarginHelper.setMarginsRelative(
                        lp,
                        it.context,
                        12.dpToPx().toPixel(),
                        0,
                        12.dpToPx().toPixel(),
                        12.dpToPx().toPixel(),
                        true
                    )
                    // Reassigning the params is what makes the changed margins take effect on the
                    // next layout.
                    it.layoutParams = lp
                }
            }

            // Bound first as the default; the block-notice branch below replaces this listener.
            destructiveButton.setOnClickListener { onDestructiveButtonClick() }
            markSafeButton.setOnClickListener { onMarkAsSafeButtonClick() }
            closeButton.debounceClick {
                dismissNotice(this@BottomNoticeView, 1)
            }

            if (viewModel.sessionInfo is SafeConversationSessionInfo) {
                titleTv.setText(R.string.h7b)
                bodyTv.setText(R.string.h7a)
            } else {
                // The block-notice source and the three report sources never overlap, so at most
                // one of these two branches changes the texts.
                if (source == "safe_conversation_block_notice") {
                    titleTv.setText(R.string.gyx)
                    bodyTv.setText(R.string.gw_)
                    destructiveButton.setText(R.string.e1o)
                    destructiveButton.setOnClickListener { onSafeConversationBlockButtonClick() }
                    if (Setting2.lazySettingDelegate.value) {
                        markSafeButton.setText(R.string.gyy)
                    }
                }
                // Example: with the setting on and source "predator_report_notice", the title
                // becomes gyx, the body gyw and the safe button gyy. The destructive button keeps
                // its layout text and default listener.
                if (Setting2.lazySettingDelegate.value && listOf(
                        "high_risk_predator_report_notice",
                        "high_risk_report_notice",
                        "predator_report_notice"
                    ).contains(source)
                ) {
                    titleTv.setText(R.string.gyx)
                    bodyTv.text = context.getString(R.string.gyw)
                    markSafeButton.setText(R.string.gyy)
                }
            }

            // Recorded only on the first, inflating call, not when the notice is shown again.
            viewModel.onNoticeShown(1, viewModel.noticeScene, false)

            val oldVisibility = visibility
            visibility = VISIBLE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, VISIBLE, this)
            onHostEvent()
        }

        val analytics = ImAnalyticsFactory.getAnalytics()
        if (analytics != null) {
            // Sent on every call. The second argument is true only for SafeConversationSessionInfo
            // and the sixth only for the block-notice source. The last is null unless the session
            // is a ChatInfo.
            analytics.trackNotice(
                ServiceLocator.getCurrentUserId(),
                viewModel.sessionInfo is SafeConversationSessionInfo,
                source,
                topic,
                sessionInfo.chatType.mapChatType(),
                source == "safe_conversation_block_notice",
                (sessionInfo as? ChatInfo)?.fromUser
            )
        }
        // Stored after tracking. dismissNotice reads this field, so before the first showNotice
        // there is no session to update.
        this.sessionInfo = sessionInfo
    }

    companion object {
        // Bit 0 of flags marks the notice as dismissed in the view model, bit 1 clears the keyboard-dismiss flag.
        fun dismissNotice(view: BottomNoticeView, flags: Int) {
            // Example: the close button passes 1, so the view model records the dismissal but the
            // keyboard flag is left untouched; 3 would do both.
            val markDismissed = (flags and 1) != 0
            val clearKeyboardFlag = (flags and 2) != 0

            // An already hidden view is ignored, so repeated dismissals report nothing more.
            if (view.visibility != View.GONE) {
                if (markDismissed) {
                    view.viewModel.onNoticeDismissed(1)
                }
                view.viewStateDelegate.animateCollapse(view)
                if (clearKeyboardFlag) {
                    view.sessionInfo?.setShowSafeConversationAfterKeyboardDismiss(false)
                }
            }
        }
    }

    override fun onHostEvent() = viewStateDelegate.onHostEvent()
    override fun addDismissListener(listener: DismissListener) = viewStateDelegate.addDismissListener(listener)
    override fun removeDismissListener(listener: DismissListener) = viewStateDelegate.removeDismissListener(listener)
    override fun dismiss() = viewStateDelegate.dismiss()
}

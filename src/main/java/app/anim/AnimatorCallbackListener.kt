package app.anim

import android.animation.Animator
import android.view.View
import app.ui.CoinFloatingView
import app.ui.CouponCountdownView
import app.ui.DimensionUtils
import app.ui.DraggableFrameLayout3
import app.ui.FeedFooterView
import app.ui.LoadMoreRecyclerView
import app.ui.LoadMoreView2
import app.ui.PanelUtils
import app.ui.PromptPanelHolder
import app.ui.SearchCoinGoldView
import app.ui.ShareToastView
import app.ui.TextHighlightBinder
import app.ui.TranslationFeedbackLayout
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.upvote.detail.input.RepostStickerAssem
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS557S0100000_30

// One listener class shared by many animations: [kind] selects the handler, each acting on [target].
class AnimatorCallbackListener(
    var target: Any,
    val kind: Int,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> onAnimationStart0(this, animation)
            1 -> onAnimationStart1(this, animation)
            2 -> onAnimationStart2(this, animation)
            3 -> onAnimationStart3(this, animation)
            4 -> onAnimationStart4(this, animation)
            5 -> onAnimationStart5(this, animation)
            6 -> onAnimationStart6(this, animation)
            7 -> onAnimationStart7(this, animation)
            8 -> onAnimationStart8(this, animation)
            9 -> onAnimationStart9(this, animation)
            10 -> onAnimationStart10(this, animation)
            11 -> onAnimationStart11(this, animation)
            12 -> onAnimationStart12(this, animation)
            13 -> onAnimationStart13(this, animation)
            14 -> onAnimationStart14(this, animation)
            15 -> onAnimationStart15(this, animation)
            16 -> onAnimationStart16(this, animation)
            17 -> onAnimationStart17(this, animation)
            18 -> onAnimationStart18(this, animation)
            19 -> onAnimationStart19(this, animation)
            20 -> onAnimationStart20(this, animation)
            21 -> onAnimationStart21(this, animation)
            22 -> onAnimationStart22(this, animation)
            23 -> onAnimationStart23(this, animation)
            24 -> onAnimationStart24(this, animation)
            25 -> onAnimationStart25(this, animation)
            26 -> onAnimationStart26(this, animation)
            27 -> onAnimationStart27(this, animation)
            28 -> onAnimationStart28(this, animation)
            29 -> onAnimationStart29(this, animation)
            30 -> onAnimationStart30(this, animation)
            31 -> onAnimationStart31(this, animation)
            32 -> onAnimationStart32(this, animation)
            else -> {
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> onAnimationEnd0(this, animation)
            1 -> onAnimationEnd1(this, animation)
            2 -> onAnimationEnd2(this, animation)
            3 -> onAnimationEnd3(this, animation)
            4 -> onAnimationEnd4(this, animation)
            5 -> onAnimationEnd5(this, animation)
            6 -> onAnimationEnd6(this, animation)
            7 -> onAnimationEnd7(this, animation)
            8 -> onAnimationEnd8(this, animation)
            9 -> onAnimationEnd9(this, animation)
            10 -> onAnimationEnd10(this, animation)
            11 -> onAnimationEnd11(this, animation)
            12 -> onAnimationEnd12(this, animation)
            13 -> onAnimationEnd13(this, animation)
            14 -> onAnimationEnd14(this, animation)
            15 -> onAnimationEnd15(this, animation)
            16 -> onAnimationEnd16(this, animation)
            17 -> onAnimationEnd17(this, animation)
            18 -> onAnimationEnd18(this, animation)
            19 -> onAnimationEnd19(this, animation)
            20 -> onAnimationEnd20(this, animation)
            21 -> onAnimationEnd21(this, animation)
            22 -> onAnimationEnd22(this, animation)
            23 -> onAnimationEnd23(this, animation)
            24 -> onAnimationEnd24(this, animation)
            25 -> onAnimationEnd25(this, animation)
            26 -> onAnimationEnd26(this, animation)
            27 -> onAnimationEnd27(this, animation)
            28 -> onAnimationEnd28(this, animation)
            29 -> onAnimationEnd29(this, animation)
            30 -> onAnimationEnd30(this, animation)
            31 -> onAnimationEnd31(this, animation)
            32 -> onAnimationEnd32(this, animation)
            else -> {
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> onAnimationCancel0(this, animation)
            1 -> onAnimationCancel1(this, animation)
            2 -> onAnimationCancel2(this, animation)
            3 -> onAnimationCancel3(this, animation)
            4 -> onAnimationCancel4(this, animation)
            5 -> onAnimationCancel5(this, animation)
            6 -> onAnimationCancel6(this, animation)
            7 -> onAnimationCancel7(this, animation)
            8 -> onAnimationCancel8(this, animation)
            9 -> onAnimationCancel9(this, animation)
            10 -> onAnimationCancel10(this, animation)
            11 -> onAnimationCancel11(this, animation)
            12 -> onAnimationCancel12(this, animation)
            13 -> onAnimationCancel13(this, animation)
            14 -> onAnimationCancel14(this, animation)
            15 -> onAnimationCancel15(this, animation)
            16 -> onAnimationCancel16(this, animation)
            17 -> onAnimationCancel17(this, animation)
            18 -> onAnimationCancel18(this, animation)
            19 -> onAnimationCancel19(this, animation)
            20 -> onAnimationCancel20(this, animation)
            21 -> onAnimationCancel21(this, animation)
            22 -> onAnimationCancel22(this, animation)
            23 -> onAnimationCancel23(this, animation)
            24 -> onAnimationCancel24(this, animation)
            25 -> onAnimationCancel25(this, animation)
            26 -> onAnimationCancel26(this, animation)
            27 -> onAnimationCancel27(this, animation)
            28 -> onAnimationCancel28(this, animation)
            29 -> onAnimationCancel29(this, animation)
            30 -> onAnimationCancel30(this, animation)
            31 -> onAnimationCancel31(this, animation)
            32 -> onAnimationCancel32(this, animation)
            else -> {
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> onAnimationRepeat0(this, animation)
            1 -> onAnimationRepeat1(this, animation)
            2 -> onAnimationRepeat2(this, animation)
            3 -> onAnimationRepeat3(this, animation)
            4 -> onAnimationRepeat4(this, animation)
            5 -> onAnimationRepeat5(this, animation)
            6 -> onAnimationRepeat6(this, animation)
            7 -> onAnimationRepeat7(this, animation)
            8 -> onAnimationRepeat8(this, animation)
            9 -> onAnimationRepeat9(this, animation)
            10 -> onAnimationRepeat10(this, animation)
            11 -> onAnimationRepeat11(this, animation)
            12 -> onAnimationRepeat12(this, animation)
            13 -> onAnimationRepeat13(this, animation)
            14 -> onAnimationRepeat14(this, animation)
            15 -> onAnimationRepeat15(this, animation)
            16 -> onAnimationRepeat16(this, animation)
            17 -> onAnimationRepeat17(this, animation)
            18 -> onAnimationRepeat18(this, animation)
            19 -> onAnimationRepeat19(this, animation)
            20 -> onAnimationRepeat20(this, animation)
            21 -> onAnimationRepeat21(this, animation)
            22 -> onAnimationRepeat22(this, animation)
            23 -> onAnimationRepeat23(this, animation)
            24 -> onAnimationRepeat24(this, animation)
            25 -> onAnimationRepeat25(this, animation)
            26 -> onAnimationRepeat26(this, animation)
            27 -> onAnimationRepeat27(this, animation)
            28 -> onAnimationRepeat28(this, animation)
            29 -> onAnimationRepeat29(this, animation)
            30 -> onAnimationRepeat30(this, animation)
            31 -> onAnimationRepeat31(this, animation)
            32 -> onAnimationRepeat32(this, animation)
            else -> {
            }
        }
    }

    companion object {

        @JvmStatic fun onAnimationEnd0(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd1(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as RepostStickerAssem).stickerBannerLayout?.let { ViewUtils5.setVisibility(8, it) }
        }

        @JvmStatic fun onAnimationEnd2(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as LoadMoreRecyclerView
            val listener = host.loadMoreListener
            if (listener != null && host.loadMoreState == -1) {
                listener.onLoadMoreFinished()
            }
        }

        @JvmStatic fun onAnimationEnd3(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as () -> Unit).invoke()
        }

        @JvmStatic fun onAnimationEnd4(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as () -> Unit).invoke()
        }

        @JvmStatic fun onAnimationEnd5(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as LoadMoreView2
            val listener = host.downloadListener
            if (listener != null && host.pendingIndex == -1) {
                listener.onDownloadEvent()
            }
        }

        @JvmStatic fun onAnimationEnd6(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as LoadMoreRecyclerView).setBackground(null)
        }

        @JvmStatic fun onAnimationEnd7(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as FeedFooterView).setBackground(null)
        }

        @JvmStatic fun onAnimationEnd8(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd9(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CoinFloatingView).getProgressBarTimerView().setProgress(0f)
        }

        @JvmStatic fun onAnimationEnd10(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd11(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as SearchCoinGoldView).getProgressBarTimerView().setProgress(0f)
        }

        @JvmStatic fun onAnimationEnd12(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as DraggableFrameLayout3
            host.animatingToSide = false
            for (listener in host.animatorListeners) {
                listener.onAnimationEnd(animation)
            }
        }

        @JvmStatic fun onAnimationEnd13(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as CoinFloatingView
            if (host.hintPending) {
                host.hintPending = false
                ViewUtils5.setViewVisibility(host.getTaskStatuTextView(), 0)
                DimensionUtils.setVisibility(0, host.getCloseButton())
                host.setTaskInfo(null, null)
            }
            if (host.pendingShow) {
                host.pendingShow = false
                host.playEnterAnimation()
            }
        }

        @JvmStatic fun onAnimationEnd14(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as TextHighlightBinder).layoutOnly = true
        }

        @JvmStatic fun onAnimationEnd15(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as ShareToastView
            ShareToastView.setArr(AFwS211S0000000_30.`get$arr$`(518))
            host.resetState()
        }

        @JvmStatic fun onAnimationEnd16(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd17(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd18(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as PromptPanelHolder).animating = false
        }

        @JvmStatic fun onAnimationEnd19(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as PromptPanelHolder).animating = false
        }

        @JvmStatic fun onAnimationEnd20(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as View).setForeground(null)
        }

        @JvmStatic fun onAnimationEnd21(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as TranslationFeedbackLayout).thumbUpRotateAnimSet?.start()
        }

        @JvmStatic fun onAnimationEnd22(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd23(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd24(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd25(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd26(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd27(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd28(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CouponCountdownView).finishFrame?.let { ViewUtils5.setVisibility(8, it) }
        }

        @JvmStatic fun onAnimationEnd29(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd30(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CouponCountdownView).backgroundFrame?.let { ViewUtils5.setVisibility(0, it) }
        }

        @JvmStatic fun onAnimationEnd31(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationEnd32(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart2(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart0(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as RepostStickerAssem).stickerBannerLayout?.let { ViewUtils5.setVisibility(0, it) }
        }

        @JvmStatic fun onAnimationStart5(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart3(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart4(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart6(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart7(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart9(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart11(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart13(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart14(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart15(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart16(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as ShareToastView
            AwS557S0100000_30(host, 1501).invoke()
            host.animateOut()
        }

        @JvmStatic fun onAnimationStart17(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart18(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as PromptPanelHolder
            if (PanelUtils.isForceVideoStyle(host.panelType)) {
                host.pageState?.expandedLayout = true
            }
            host.animating = true
        }

        @JvmStatic fun onAnimationStart19(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as PromptPanelHolder
            if (PanelUtils.isForceVideoStyle(host.panelType)) {
                host.pageState?.expandedLayout = false
            }
            host.animating = true
        }

        @JvmStatic fun onAnimationStart22(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as TranslationFeedbackLayout
            host.iconStartX = host.feedbackIcon.getX()
        }

        @JvmStatic fun onAnimationStart12(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as DraggableFrameLayout3
            for (listener in host.animatorListeners) {
                listener.onAnimationStart(animation)
            }
        }

        @JvmStatic fun onAnimationStart25(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart26(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart30(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart32(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart29(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart28(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart27(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart23(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart24(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart31(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart1(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart10(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart8(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart20(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationStart21(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel13(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel1(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat6(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel14(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat3(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel2(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel0(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat2(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat9(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat11(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat4(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat5(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat1(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat0(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel4(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel3(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat7(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat18(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel6(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat10(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel7(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel5(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat8(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel9(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel11(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel17(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel16(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel10(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as SearchCoinGoldView).getProgressBarTimerView().setProgress(0f)
        }

        @JvmStatic fun onAnimationCancel12(self: AnimatorCallbackListener, animation: Animator) {
            val host = self.target as DraggableFrameLayout3
            host.animatingToSide = false
            for (listener in host.animatorListeners) {
                listener.onAnimationCancel(animation)
            }
        }

        @JvmStatic fun onAnimationCancel8(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CoinFloatingView).getProgressBarTimerView().setProgress(0f)
        }

        @JvmStatic fun onAnimationCancel15(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel19(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel21(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat17(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat15(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat13(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel18(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat14(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel20(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat19(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel22(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel23(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CouponCountdownView).finishFrame?.let { ViewUtils5.setAlpha(it, 0f) }
            (self.target as CouponCountdownView).finishFrame?.let { ViewUtils5.setVisibility(8, it) }
        }

        @JvmStatic fun onAnimationRepeat20(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat21(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel24(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CouponCountdownView).backgroundFrame?.let { ViewUtils5.setAlpha(it, 1f) }
        }

        @JvmStatic fun onAnimationRepeat22(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel27(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CouponCountdownView).finishFrame?.let { ViewUtils5.setVisibility(8, it) }
            (self.target as CouponCountdownView).finishFrame?.let { ViewUtils5.setAlpha(it, 0f) }
        }

        @JvmStatic fun onAnimationCancel29(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CouponCountdownView).backgroundFrame?.let { ViewUtils5.setAlpha(it, 1f) }
        }

        @JvmStatic fun onAnimationCancel30(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat27(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat32(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel28(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel25(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CouponCountdownView).primaryImage?.let { ViewUtils5.setScaleX(it, 1f) }
            (self.target as CouponCountdownView).primaryImage?.let { ViewUtils5.setScaleY(it, 1f) }
        }

        @JvmStatic fun onAnimationRepeat25(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat26(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat30(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel32(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CouponCountdownView).secondaryImage?.let { ViewUtils5.setScaleX(it, 0.7f) }
            (self.target as CouponCountdownView).secondaryImage?.let { ViewUtils5.setScaleY(it, 0.7f) }
        }

        @JvmStatic fun onAnimationRepeat28(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat31(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel31(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CouponCountdownView).primaryImage?.let { ViewUtils5.setScaleX(it, 1f) }
            (self.target as CouponCountdownView).primaryImage?.let { ViewUtils5.setScaleY(it, 1f) }
        }

        @JvmStatic fun onAnimationRepeat29(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationCancel26(self: AnimatorCallbackListener, animation: Animator) {
            (self.target as CouponCountdownView).secondaryImage?.let { ViewUtils5.setScaleX(it, 0.7f) }
            (self.target as CouponCountdownView).secondaryImage?.let { ViewUtils5.setScaleY(it, 0.7f) }
        }

        @JvmStatic fun onAnimationRepeat12(self: AnimatorCallbackListener, animation: Animator) {
            for (listener in (self.target as DraggableFrameLayout3).animatorListeners) {
                listener.onAnimationRepeat(animation)
            }
        }

        @JvmStatic fun onAnimationRepeat16(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat23(self: AnimatorCallbackListener, animation: Animator) {
        }

        @JvmStatic fun onAnimationRepeat24(self: AnimatorCallbackListener, animation: Animator) {
        }
    }
}

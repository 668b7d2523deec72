package Y

import X.AbstractCountDownView
import X.AnimatedHost
import X.AnimationPlayerView
import X.AppLogger4
import X.AudioControlView
import X.BannerImageView
import X.CountDownListener3
import X.DialogUtils5
import X.DraggablePendantView
import X.FeedBizType
import X.FloatingWindowController
import X.LogUtils
import X.MarqueeState
import X.MarqueeTextView
import X.NoticeFilterPopup
import X.ReferralBannerView2
import X.ReferralBannerView3
import X.SearchBarView
import X.SpecialCardBanner
import X.StatusViewComponent
import X.ViewUtils
import X.ViewUtils2
import X.VoiceAdjustHost
import X.VoiceAdjustOverlay
import X.VoiceAdjustPanel
import X.VolumeOverlay
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.android.livesdk.impl.coin.incentive.pendant.LiveCoinPendantWidget
import com.bytedance.android.livesdk.impl.coin.incentive.pendant.LivePendantLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.assem.progressbar.VideoProgressBarAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.service.IFriendsFeedService
import com.ss.android.ugc.aweme.notification.open.container.NoticeBottomSheetDialogFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AFwS267S0000000_30

/** Animator listener shared by several views; [switchingField] selects which target and behaviour it drives. */
open class ALAdapterS25S0100000_30(@JvmField var field: Any?, @JvmField val switchingField: Int) : AnimatorListenerAdapter() {

    final override fun onAnimationStart(animator: Animator) {
        when (this.switchingField) {
            1 -> {
                val view: BannerImageView? = (this.field as ReferralBannerView2).bottomImage
                if (view != null) {
                    ViewUtils2.setImageVisibility(view, 0)
                }
            }
            3 -> {
                val linearLayout: LinearLayout? = (this.field as ReferralBannerView2).bottomLayout
                if (linearLayout != null) {
                    ViewUtils2.setLinearLayoutVisibility(0, linearLayout)
                }
            }
            4 -> {
                val textView: TuxTextView? = (this.field as ReferralBannerView2).pictureTitle
                if (textView != null) {
                    ViewUtils2.setTextVisibility(textView, 0)
                }
            }
            5 -> {
                val textView2: TuxTextView? = (this.field as ReferralBannerView2).pictureSubTitle
                if (textView2 != null) {
                    ViewUtils2.setTextVisibility(textView2, 0)
                }
            }
            6 -> {
                val frameLayout: FrameLayout? = (this.field as ReferralBannerView2).buttonContainer
                if (frameLayout != null) {
                    ViewUtils2.setFrameLayoutVisibility(0, frameLayout)
                }
            }
            9 -> {
                super.onAnimationStart(animator)
                ViewUtils.setVisible((this.field as LiveCoinPendantWidget).titleView)
            }
            12 -> {
                super.onAnimationStart(animator)
                ViewUtils.setVisible((this.field as LiveCoinPendantWidget).labelView)
            }
            14 -> {
                super.onAnimationStart(animator)
                ViewUtils2.setScaleX((this.field as LiveCoinPendantWidget).frameView, 0.0f)
                ViewUtils2.setScaleY((this.field as LiveCoinPendantWidget).frameView, 0.0f)
                ViewUtils2.setRotation((this.field as LiveCoinPendantWidget).frameView, 0.0f)
                ViewUtils.setVisible((this.field as LiveCoinPendantWidget).frameView)
            }
            16 -> {
                super.onAnimationStart(animator)
                ViewUtils2.setTranslationX((this.field as LiveCoinPendantWidget).countDownView, 0.0f)
                ViewUtils.setVisible((this.field as LiveCoinPendantWidget).countDownView)
            }
            17 -> {
                super.onAnimationStart(animator)
                ViewUtils2.setTranslationY((this.field as LiveCoinPendantWidget).anchorView, 0.0f)
            }
            21 -> {
                super.onAnimationStart(animator)
                ViewUtils.setVisible((this.field as LivePendantLayout).labelView)
            }
            24 -> {
                super.onAnimationStart(animator)
                ViewUtils.setVisible((this.field as LivePendantLayout).badgeView)
            }
            26 -> {
                super.onAnimationStart(animator)
                ViewUtils2.setScaleX((this.field as LivePendantLayout).pendantFrame, 0.0f)
                ViewUtils2.setScaleY((this.field as LivePendantLayout).pendantFrame, 0.0f)
                ViewUtils2.setRotation((this.field as LivePendantLayout).pendantFrame, 0.0f)
                ViewUtils.setVisible((this.field as LivePendantLayout).pendantFrame)
            }
            28 -> {
                super.onAnimationStart(animator)
                ViewUtils2.setTranslationX((this.field as LivePendantLayout).countDownView, 0.0f)
                ViewUtils.setVisible((this.field as LivePendantLayout).countDownView)
            }
            29 -> {
                super.onAnimationStart(animator)
                ViewUtils2.setTranslationY((this.field as LivePendantLayout).contentView, 0.0f)
            }
            32 -> {
                super.onAnimationStart(animator)
                (this.field as AudioControlView).refresh()
            }
            37 -> {
                super.onAnimationStart(animator)
                (this.field as VoiceAdjustPanel).refresh()
            }
            42 -> {
                val view2: View? = (this.field as SearchBarView).searchInput
                if (view2 != null && view2.isFocused) {
                    val topTabContainer: View? = (this.field as SearchBarView).topTabContainer
                    if (topTabContainer != null) {
                        ViewUtils2.setTranslationY(topTabContainer, 0.0f)
                    }
                }
            }
            44 -> {
                super.onAnimationStart(animator)
                val function0: (() -> Unit)? = (this.field as NoticeFilterPopup).onDismiss
                if (function0 != null) {
                    function0.invoke()
                }
            }
            46 -> {
                super.onAnimationStart(animator)
                (this.field as AnimatedHost).animating = true
            }
            else -> super.onAnimationStart(animator)
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (this.switchingField) {
            0 -> {
                val animationView: AnimationPlayerView? = (this.field as ReferralBannerView3).lottieView
                if (animationView != null) {
                    animationView.setRepeatCount(-1)
                }
                val animationView2: AnimationPlayerView? = (this.field as ReferralBannerView3).lottieView
                if (animationView2 != null) {
                    animationView2.removeAllAnimatorListeners()
                }
                val animationView3: AnimationPlayerView? = (this.field as ReferralBannerView3).lottieView
                if (animationView3 != null) {
                    animationView3.playAnimation()
                }
            }
            1 -> {
                val bottomImage: BannerImageView? = (this.field as ReferralBannerView2).bottomImage
                if (bottomImage != null) {
                    ViewUtils2.setImageVisibility(bottomImage, 8)
                }
                val bottomImage2: BannerImageView? = (this.field as ReferralBannerView2).bottomImage
                if (bottomImage2 != null) {
                    ViewUtils2.setAlpha(bottomImage2, 1.0f)
                }
            }
            2 -> {
                val animationView4: AnimationPlayerView? = (this.field as SpecialCardBanner).coverAnimation
                if (animationView4 != null) {
                    animationView4.setRepeatCount(-1)
                }
                val animationView5: AnimationPlayerView? = (this.field as SpecialCardBanner).coverAnimation
                if (animationView5 != null) {
                    animationView5.removeAllAnimatorListeners()
                }
                val animationView6: AnimationPlayerView? = (this.field as SpecialCardBanner).coverAnimation
                if (animationView6 != null) {
                    animationView6.playAnimation()
                }
            }
            7 -> {
                ViewUtils2.setViewVisibility(4, (this.field as StatusViewComponent).rootView)
            }
            8 -> {
                super.onAnimationEnd(animator)
                ViewUtils.setGone((this.field as LiveCoinPendantWidget).titleView)
            }
            10 -> {
                super.onAnimationEnd(animator)
                ViewUtils.setInvisible((this.field as LiveCoinPendantWidget).labelView)
                ViewUtils2.setScaleX((this.field as LiveCoinPendantWidget).labelView, 0.0f)
            }
            11 -> {
                super.onAnimationEnd(animator)
                if (!(this.field as LiveCoinPendantWidget).isCallbackRunning) {
                    ViewUtils.setGone((this.field as LiveCoinPendantWidget).frameView)
                    ViewUtils.setVisible((this.field as LiveCoinPendantWidget).labelView)
                    ViewUtils.setVisible((this.field as LiveCoinPendantWidget).hintView)
                }
            }
            12 -> {
                super.onAnimationEnd(animator)
                ViewUtils2.setScaleX((this.field as LiveCoinPendantWidget).labelView, 1.0f)
            }
            13 -> {
                super.onAnimationEnd(animator)
                ViewUtils.setGone((this.field as LiveCoinPendantWidget).frameView)
            }
            14 -> {
                super.onAnimationEnd(animator)
                ViewUtils2.setScaleX((this.field as LiveCoinPendantWidget).frameView, 1.0f)
                ViewUtils2.setScaleY((this.field as LiveCoinPendantWidget).frameView, 1.0f)
                ViewUtils2.setRotation((this.field as LiveCoinPendantWidget).frameView, 1.0f)
            }
            15 -> {
                super.onAnimationEnd(animator)
                ViewUtils.setInvisible((this.field as LiveCoinPendantWidget).countDownView)
                val abstractCountDownView: AbstractCountDownView = (this.field as LiveCoinPendantWidget).countDownView
                abstractCountDownView.progress = abstractCountDownView.sweepAngle * 0.0f
                val countDownListener3: CountDownListener3? = abstractCountDownView.statusListener
                if (countDownListener3 != null) {
                    countDownListener3.onProgress(0.0f, 0L)
                }
                abstractCountDownView.invalidate()
            }
            18 -> {
                super.onAnimationEnd(animator)
                (this.field as LiveCoinPendantWidget).isPlaying = false
                (this.field as LiveCoinPendantWidget).currentTaskId = -1
                (this.field as LiveCoinPendantWidget).enqueueAnimatorSet(null)
            }
            19 -> {
                super.onAnimationEnd(animator)
                (this.field as LiveCoinPendantWidget).isPlaying = false
                (this.field as LiveCoinPendantWidget).currentTaskId = -1
                (this.field as LiveCoinPendantWidget).enqueueAnimatorSet(null)
            }
            20 -> {
                super.onAnimationEnd(animator)
                ViewUtils.setGone((this.field as LivePendantLayout).labelView)
            }
            22 -> {
                super.onAnimationEnd(animator)
                ViewUtils.setInvisible((this.field as LivePendantLayout).badgeView)
                ViewUtils2.setScaleX((this.field as LivePendantLayout).badgeView, 0.0f)
            }
            23 -> {
                super.onAnimationEnd(animator)
                if (!(this.field as LivePendantLayout).callbackRunning) {
                    ViewUtils.setGone((this.field as LivePendantLayout).pendantFrame)
                    ViewUtils.setVisible((this.field as LivePendantLayout).badgeView)
                    ViewUtils.setVisible((this.field as LivePendantLayout).hintView)
                }
            }
            24 -> {
                super.onAnimationEnd(animator)
                ViewUtils2.setScaleX((this.field as LivePendantLayout).badgeView, 1.0f)
            }
            25 -> {
                super.onAnimationEnd(animator)
                ViewUtils.setGone((this.field as LivePendantLayout).pendantFrame)
            }
            26 -> {
                super.onAnimationEnd(animator)
                ViewUtils2.setScaleX((this.field as LivePendantLayout).pendantFrame, 1.0f)
                ViewUtils2.setScaleY((this.field as LivePendantLayout).pendantFrame, 1.0f)
                ViewUtils2.setRotation((this.field as LivePendantLayout).pendantFrame, 1.0f)
            }
            27 -> {
                super.onAnimationEnd(animator)
                ViewUtils.setInvisible((this.field as LivePendantLayout).countDownView)
                val abstractCountDownView2: AbstractCountDownView = (this.field as LivePendantLayout).countDownView
                abstractCountDownView2.progress = abstractCountDownView2.sweepAngle * 0.0f
                val countDownListener32: CountDownListener3? = abstractCountDownView2.statusListener
                if (countDownListener32 != null) {
                    countDownListener32.onProgress(0.0f, 0L)
                }
                abstractCountDownView2.invalidate()
            }
            30 -> {
                super.onAnimationEnd(animator)
                (this.field as LivePendantLayout).isPlaying = false
                (this.field as LivePendantLayout).currentId = -1
                (this.field as LivePendantLayout).enqueueSet(null)
            }
            31 -> {
                super.onAnimationEnd(animator)
                (this.field as LivePendantLayout).isPlaying = false
                (this.field as LivePendantLayout).currentId = -1
                (this.field as LivePendantLayout).enqueueSet(null)
            }
            33 -> {
                val volumeOverlay: VolumeOverlay? = (this.field as AudioControlView).volumeOverlay
                if (volumeOverlay != null) {
                    volumeOverlay.onHide()
                    (this.field as AudioControlView).shownOverlay = null
                }
            }
            34 -> {
                (this.field as VideoProgressBarAssem).getProgressBarVM2().updateProgress(0, false)
            }
            35 -> {
                val voiceAdjustPanel: VoiceAdjustPanel? = (this.field as VoiceAdjustHost).panel
                if (voiceAdjustPanel != null) {
                    voiceAdjustPanel.refresh()
                    LogUtils.log(4, "VoiceAdjust", "addVolume")
                    voiceAdjustPanel.handler.sendEmptyMessage(2)
                }
            }
            36 -> {
                val voiceAdjustPanel2: VoiceAdjustPanel? = (this.field as VoiceAdjustHost).panel
                if (voiceAdjustPanel2 != null) {
                    voiceAdjustPanel2.refresh()
                    LogUtils.log(4, "VoiceAdjust", "cutVolume")
                    voiceAdjustPanel2.handler.sendEmptyMessage(3)
                }
            }
            38 -> {
                val voiceAdjustOverlay: VoiceAdjustOverlay? = (this.field as VoiceAdjustPanel).overlay
                if (voiceAdjustOverlay != null) {
                    voiceAdjustOverlay.onHide()
                    (this.field as VoiceAdjustPanel).host = null
                }
            }
            39 -> {
                val audioControlView: AudioControlView? = (this.field as VideoProgressBarAssem).audioControlView
                if (audioControlView != null) {
                    audioControlView.refresh()
                    AppLogger4.instance.log("common_feed", 4, "VoiceAdjust", "addVolume")
                    val handler: Handler? = audioControlView.handler
                    if (handler != null) {
                        handler.sendEmptyMessage(2)
                    }
                }
            }
            40 -> {
                val audioControlView2: AudioControlView? = (this.field as VideoProgressBarAssem).audioControlView
                if (audioControlView2 != null) {
                    audioControlView2.refresh()
                    AppLogger4.instance.log("common_feed", 4, "VoiceAdjust", "cutVolume")
                    audioControlView2.handler.sendEmptyMessage(3)
                }
            }
            41 -> {
                (this.field as FloatingWindowController).emitEvent("move")
            }
            42 -> {
                val view2: View? = (this.field as SearchBarView).searchInput
                if (view2 == null || !view2.isFocused) {
                    val topTabContainer2: View? = (this.field as SearchBarView).topTabContainer
                    if (topTabContainer2 != null) {
                        ViewUtils2.setTranslationY(topTabContainer2, 1.0f)
                    }
                }
            }
            43 -> {
                TuxSheet._pnsPageId
                DialogUtils5.setHideable(this.field as NoticeBottomSheetDialogFragment, false)
                val noticeBottomSheetDialogFragment = this.field as NoticeBottomSheetDialogFragment
                var navBar: View? = noticeBottomSheetDialogFragment.navBar
                if (navBar == null) {
                    val view3: View? = noticeBottomSheetDialogFragment.view
                    navBar = if (view3 != null) view3.findViewById<View>(R.id.ofp) else null
                    noticeBottomSheetDialogFragment.navBar = navBar as TuxNavBar?
                }
                (navBar as TuxNavBar).forEachTagged(AFwS267S0000000_30.`get$arr$`(296), "expand")
                if ((this.field as NoticeBottomSheetDialogFragment).containerParam.biz == FeedBizType.FRIENDS) {
                    ServiceManager.get().getService(IFriendsFeedService::class.java).setNoticeSheetExpanded(true)
                }
            }
            45 -> {
                super.onAnimationEnd(animator)
                (this.field as DraggablePendantView).isVisibleFlag = true
            }
            46 -> {
                super.onAnimationEnd(animator)
                if ((this.field as AnimatedHost).animating) {
                    val lookup: AFwS211S0000000_30? = (this.field as AnimatedHost).volumeBarHolder.lookup
                }
                (this.field as AnimatedHost).animating = false
            }
            47 -> {
                super.onAnimationEnd(animator)
                HandlerHook.viewRemoveCallbacks(this.field as MarqueeTextView, (this.field as MarqueeTextView).marqueeRunnable)
                val marqueeState: MarqueeState? = (this.field as MarqueeTextView).state
                if (marqueeState != null && !marqueeState.isDismissed) {
                    marqueeState.isDismissed = true
                }
                if ((this.field as MarqueeTextView).layoutDirection == 1) {
                    (this.field as MarqueeTextView).setTextDirection(4)
                    (this.field as MarqueeTextView).setLayoutDirection(1)
                    (this.field as MarqueeTextView).invalidate()
                    (this.field as MarqueeTextView).requestLayout()
                }
                HandlerHook.viewPostDelay(this.field as MarqueeTextView, (this.field as MarqueeTextView).marqueeRunnable, 1500L)
            }
            48 -> {
                super.onAnimationEnd(animator)
                (this.field as LiveCoinPendantWidget).queueBlocked = false
                (this.field as LiveCoinPendantWidget).isCallbackRunning = false
                (this.field as LiveCoinPendantWidget).enqueueCallback(null, false)
            }
            49 -> {
                super.onAnimationEnd(animator)
                (this.field as LivePendantLayout).queueClosed = false
                (this.field as LivePendantLayout).callbackRunning = false
                (this.field as LivePendantLayout).dispatchCallback(null, false)
            }
            else -> super.onAnimationEnd(animator)
        }
    }
}

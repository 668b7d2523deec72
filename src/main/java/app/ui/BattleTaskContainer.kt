/*
 * Renders a timed bonus-task strip with a preview notice, a progress stage (bar, task text,
 * countdown), a reward countdown and a settle card, and routes taps to gift sending or an action
 * URL. A presenter held in taskModel drives it by calling changeState with the remaining time and
 * a TaskState7, and refreshProgress as progress moves; nearly every method dereferences taskModel
 * with !!, so it must be assigned first. Child views are looked up only in onAttachedToWindow and
 * stay null until then, and the attached flag gates toasts, cross-fades, the settle card and text
 * animation. Timers live on mainHandler and progressAnimator and are cleared on detach.
 */
package app.ui

import Y.AAListenerS264S0200000_13
import Y.AAListenerS309S0100000_13
import Y.AAListenerS84S0400000_13
import Y.ACListenerS132S0100000_13
import Y.ARunnableS19S0100100_13
import Y.ARunnableS79S0200000_13
import Y.ARunnableS98S0100000_13
import Y.AUListenerS200S0200000_13
import Y.AUListenerS248S0100000_13

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.gift.LogGiftCloseToastShowEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.api.BattleBonusTaskShowChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleBonusContainerChangeEvent
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBonusTaskContainerFixedSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLowEndOptimizationSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveSpeedChallengeNpeFixSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveHeartMeTaskSleepFansEnable
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTaskGiftAmountGuide
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS75S0100100_13

import org.json.JSONObject

/**
 * 直播PK中涨奖励任务UI容器，负责发送礼物按钮、任务条、各点击事件等逻辑。
 */
class BattleTaskContainer(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0), BattleTaskView {
    /**
     * Looping sweep animator created by startProgressAnimation; every place that replaces or stops
     * it first removes its update listeners and ends it, and detach also sets it to null.
     */
    var progressAnimator: ValueAnimator? = null
    var bonusLayout: ConstraintLayout? = null
    var bonusIcon: AvatarView6? = null
    /**
     * True on the host side: reward taps are ignored, the gift icon stays hidden, and events go
     * through reportEvent instead of reportEventNoFlag; this class only reads it.
     */
    var anchor = false
    /**
     * Mirrors window attachment, set on attach and cleared on detach; checked before showing
     * hints, animating the bar, cross-fading, updating the settle card or swapping task text.
     */
    var attached = false
    /**
     * Starts true from init; handleAction shows the click toast once and then clears it, so later
     * taps go straight to the action.
     */
    var firstShow = false
    /**
     * Main-thread handler given to the delayed preview-step posts; TASK_IN_PROCESS and detach wipe
     * everything queued on it with removeCallbacksAndMessages(null).
     */
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    var dataChannel: DataChannel? = null
    /**
     * Index of the preview period being shown, set in TASK_NOTICE; it is reported one-based, so
     * index 0 is reported as 1.
     */
    var currentIndex = 0
    /**
     * Passed as the third flag to BattleStateReporter.reportState; this class only reads it.
     */
    var cpcToastShow = false

    var countdownText: ScalableTextView2? = null
    var dividerView: View? = null
    var eggFrame: FrameLayout? = null
    /**
     * True when the fan-club lookup in init yields a fansClubId above zero; a null result counts
     * as 0 and gives false.
     */
    var fansClubEnabled = false
    var finishLayout: ConstraintLayout? = null
    var giftIcon: GiftIconView? = null
    /**
     * Forwards the presenter's guideInfo and throws if taskModel is still null.
     */
    internal val battleTaskGuideInfo: BattleTaskGiftAmountGuide?
        get() = taskModel!!.guideInfo
    /**
     * Presenter that owns task data and state; read with !! almost everywhere, so methods here
     * throw if called before it is assigned, and updateCountdown calls back into it and its view.
     */
    var taskModel: BattleTaskPresenter? = null
    /**
     * Guards the one-time reward-start logging in BONUS_IN_PROCESS; TASK_NOTICE, TASK_IN_PROCESS,
     * TASK_SUCCEED and BONUS_FINISHED clear it, so the start events fire again only after one of
     * those.
     */
    var taskStarted = false

    var noticeContainer: ViewGroup? = null
    /**
     * When true, the next showBonusStart with timeText bound reloads or hides bonusIcon and clears
     * the flag; init, TASK_NOTICE, BONUS_IN_PROCESS and BONUS_FINISHED set it, so repeated calls
     * within one round leave the icon alone.
     */
    var pendingReset = false
    var previewIcon: AvatarView6? = null
    var previewLayout: LinearLayout? = null
    var previewText: MarqueeTextView4? = null
    var progressBar: ProgressBar? = null
    var rootLayout: RelativeLayout? = null
    var settleLayout: LinearLayout? = null
    var settleText: MarqueeTextView4? = null
    var settled = false
    /**
     * Int view of the presenter state for callers that need a number; TASK_FAILED, TASK_SUCCEED,
     * BONUS_FINISHED, DISABLED and any other unlisted state all map to -1.
     */
    val taskState: Int
        get() {
            return when (taskModel!!.taskState) {
                TaskState7.TASK_NOTICE -> 0
                TaskState7.TASK_IN_PROCESS -> 1
                TaskState7.BONUS_IN_PROCESS -> 2
                else -> -1
            }
        }
    var taskText: MarqueeTextView4? = null
    var timeText: ScalableTextView2? = null

    var cardView: CardView? = null
    var waveAnim: AutoRtlImageView? = null

    /**
     * Reads fan-club eligibility once, inflates the layout into this view with attachToRoot true,
     * and arms pendingReset and firstShow; child view fields remain null here because findViewById
     * runs only on attach.
     */
    init {
        val fansClubState = ServiceLocator26.getService(IFansClubService::class.java).Us0()
        fansClubEnabled = (fansClubState?.fansClubId ?: 0L) > 0L
        ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.hrf, this, true)
        pendingReset = true
        firstShow = true
    }

    /**
     * Only shows the toast while attached; calls before attach or after detach are dropped
     * silently.
     */
    override fun showHint() {
        if (!attached) {
            return
        }
        ToastUtils.show(DisplayUtils3.getStringResource(R.string.oob))
    }

    /**
     * Updates the text first, then animates the bar only when its value differs from taskProgress
     * times ten, the same scale showBonusStart uses for max; e.g. progress 7 of target 20 gives 70
     * out of 200. The 100 ms animator starts from the bar's current value, and updateSideView runs
     * whether or not the view is attached.
     */
    override fun refreshProgress() {
        updateProgressText()
        if (attached) {
            val bar = progressBar
            if (bar != null) {
                if (bar.progress != taskModel!!.taskProgress.toInt() * 10) {
                    val l = taskModel!!.taskProgress
                    val progress = l.toInt() * 10
                    val valueAnimator = ValueAnimator.ofInt(bar.progress, progress)
                    valueAnimator.duration = 100L
                    valueAnimator.addUpdateListener(AUListenerS200S0200000_13(this, bar, 18))
                    valueAnimator.addListener(AAListenerS309S0100000_13(this, 41))
                    valueAnimator.start()
                }
            }
        }
        updateSideView()
    }

    /**
     * Main entry from the presenter. Any state ordered after DISABLED first makes the root visible
     * and opaque, then the matching branch runs, and finally the effect channel receives the
     * task's type, name and key, or null for DISABLED. currentTime is captured once so every stage
     * report in one call shares it.
     */
    override fun changeState(leftTime: Long, state: TaskState7) {
        // Relies on TaskState7's ordering: only states that compare greater than DISABLED reveal
        // the root.
        if (state > TaskState7.DISABLED) {
            Logger26.logInfo(TAG, "state enabled ,state = " + state)
            val root = rootLayout
            // The show channel is passed true only when the root is unbound or not yet visible,
            // not on every state change.
            if (root == null || root.visibility != View.VISIBLE) {
                dataChannel?.nU(BattleBonusTaskShowChannel::class.java, true)
            }
            rootLayout?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
            rootLayout?.let { ViewUtils2.setAlpha(it, 1.0f) }
        }
        val currentTime = TimeUtils5.currentTime()
        when (state) {
            // Preview phase: only the notice container stays visible, round flags are reset, and
            // the notice gets its click listener.
            TaskState7.TASK_NOTICE -> {
                noticeContainer?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
                eggFrame?.let { ViewUtils2.setVisibility(View.GONE, it) }
                bonusLayout?.let { ViewUtils2.setVisibility(View.GONE, it) }
                finishLayout?.let { ViewUtils2.setVisibility(View.GONE, it) }
                pendingReset = true
                settleLayout?.let { ViewUtils2.setVisibility(View.GONE, it) }
                taskStarted = false
                settled = false
                noticeContainer?.let { ViewUtils2.setListener(it, ACListenerS132S0100000_13(this, 32)) }
                if (!isTrue(progressAnimator?.isRunning)) {
                    progressAnimator?.removeAllUpdateListeners()
                    progressAnimator?.end()
                }
                // Finds the preview period leftTime falls in. duration starts as previewStartTime
                // minus leftTime, and whole periods are subtracted while shorter than what
                // remains; e.g. periods of 5, 10 and 8 with a difference of 12 skip the first (12
                // - 5 = 7) and stop at index 1 with 7 already spent in it. A single period always
                // gives index 0.
                val previewPeriods = taskModel!!.previewPeriods
                if (previewPeriods.size != 0 && noticeContainer != null && previewLayout != null) {
                    var duration = taskModel!!.previewStartTime - leftTime
                    var index = 0
                    if (previewPeriods.size > 1) {
                        val size = previewPeriods.size
                        var i2 = 0
                        while (i2 < size && ListProtector.get(previewPeriods, i2).duration < duration) {
                            duration -= ListProtector.get(previewPeriods, i2).duration
                            i2++
                            index = i2
                        }
                    }
                    // The period icon is shown only when the chosen index is in range and that
                    // period has an icon; otherwise the icon view is hidden.
                    if (previewPeriods.size > index && ListProtector.get(previewPeriods, index).icon != null) {
                        previewIcon?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
                        ImageLoader2.get().load(ListProtector.get(previewPeriods, index).icon).into(previewIcon)
                    } else {
                        previewIcon?.let { ViewUtils2.setVisibility(it, View.GONE) }
                    }
                    // The text row starts transparent so the container first grows vertically over
                    // 150 ms, then the row fades in over 100 ms.
                    previewLayout?.let { ViewUtils2.setAlpha(it, 0.0f) }
                    val scaleAnimator = ObjectAnimator.ofFloat(noticeContainer, View.SCALE_Y, 0.0f, 1.0f)
                    scaleAnimator.duration = 150L
                    val alphaAnimatorPreview = ObjectAnimator.ofFloat(previewLayout, View.ALPHA, 0.0f, 1.0f)
                    alphaAnimatorPreview.duration = 100L
                    val animatorSetPreview = AnimatorSet()
                    animatorSetPreview.playSequentially(scaleAnimator, alphaAnimatorPreview)
                    animatorSetPreview.start()
                    val formatPrompt = PromptFormatter.formatPrompt(ListProtector.get(previewPeriods, index).promot)
                    val text = previewText
                    val container = noticeContainer
                    if (text != null && container != null) {
                        text.setText(formatPrompt)
                        // Measures with both specs unspecified (size 0, mode 0) to get the natural
                        // width, then widens to at least screen width minus 156 dp; at 1080 px and
                        // density 3 that floor is 612 px. The ellipsize flag is true once that
                        // width reaches screen width minus 24 dp (1008 px in the same example),
                        // and the width is published through notifyWidth with a null view.
                        container.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
                        var maxWidth = DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(156.0f).toInt()
                        val measuredWidth = container.measuredWidth
                        if (measuredWidth >= maxWidth) {
                            maxWidth = measuredWidth
                        }
                        ViewSizeUtils4.setWidth(maxWidth, container)
                        val spannableText = PromptFormatter.ellipsize(text, formatPrompt, DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(24.0f).toInt() <= maxWidth)
                        text.setText(spannableText)
                        notifyWidth(maxWidth, null)
                        currentIndex = index
                        BattleStateReporter.reportNotice(currentIndex + 1, taskModel!!.getTaskKey(), taskModel!!.targetTypeName)
                        // When later periods remain, one step callback per period from the current
                        // index on is queued with cumulative delays: the first waits the unspent
                        // part of the current period, then each adds the next period's length.
                        // With the 5/10/8 example at index 1 and 7 spent, the delays are 3000 ms
                        // and 11000 ms. Nothing is queued when the last period is showing.
                        if (previewPeriods.size > 1 && index != previewPeriods.size - 1) {
                            val size3 = previewPeriods.size
                            var noticeDuration = 0L
                            for (i2 in index until size3) {
                                if (i2 == index) {
                                    noticeDuration = 1000L * (ListProtector.get(previewPeriods, index).duration - duration)
                                } else {
                                    noticeDuration += 1000L * ListProtector.get(previewPeriods, i2).duration
                                }
                                Logger26.logInfo(TAG, "noticeDuration = " + noticeDuration + " index = " + i2)
                                ViewUtils2.postDelayed(noticeDuration, mainHandler, NoticeStepListener(this, i2, previewPeriods, container, text))
                            }
                        }
                    }
                }
                // Preview logging runs even when there are no preview periods or the notice views
                // are unbound.
                val jsonObject = JSONObject()
                BattleEventLog.putTaskInfo(taskModel!!.targetTypeName, leftTime, jsonObject)
                if (anchor) {
                    BattleEventLog.reportEvent("task_preview", jsonObject)
                } else {
                    BattleEventLog.reportEventNoFlag("task_preview", jsonObject)
                }
                MatchEventLogger.trackEvent("match_color_eggs_guide")
                // The second argument is whether the container is currently shifted vertically.
                BattleStateReporter.reportState(0, translationY != 0.0f, cpcToastShow)
                Logger26.logEvent(TAG, "eggtask_preview, left_time = $leftTime")
                val reportStage = ReportStage2.PREVIEW
                ProgressReporter2.updateStage(reportStage, currentTime, anchor)
                ProgressReporter2.reportStage(reportStage.value, anchor)
            }
            // Failure settle: the settle layout gets the failure background, the sweep stops, the
            // bonus layout cross-fades into the settle layout, and a runnable capturing leftTime
            // is posted on the settle layout after 3 seconds.
            TaskState7.TASK_FAILED -> {
                eggFrame?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
                settleLayout?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
                countdownText?.let { ViewUtils2.setVisibility(it, View.GONE) }
                dividerView?.let { ViewUtils2.setVisibility(View.GONE, it) }
                settleLayout?.setBackgroundResource(R.drawable.e3h)
                cardView?.let { ViewUtils2.setVisibility(it, View.GONE) }
                progressAnimator?.removeAllUpdateListeners()
                progressAnimator?.end()
                settled = false
                Logger26.logEvent(TAG, "eggtask_settle, left_time = $leftTime , task failed")
                crossFade(bonusLayout, settleLayout, AwS540S0100000_13(this, 132))
                settleLayout?.let { HandlerHook.viewPostDelay(it, ARunnableS19S0100100_13(leftTime, this, 0), 3000L) }
                val reportStage4 = ReportStage2.PROGRESS_RESULT
                ProgressReporter2.updateStage(reportStage4, currentTime, anchor)
                ProgressReporter2.reportStage(reportStage4.value, anchor)
            }
            // Reward phase: the countdown shows leftTime minus (rewardStartTime - rewardDuration),
            // e.g. 45 - (60 - 30) = 15, and the same value goes into BattleEventLog.extra. The
            // notice is hidden and the egg frame gets its reward-phase click listener.
            TaskState7.BONUS_IN_PROCESS -> {
                eggFrame?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
                settleLayout?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
                bonusLayout?.let { ViewUtils2.setVisibility(View.GONE, it) }
                pendingReset = true
                giftIcon?.let { ViewUtils2.setVisibility(it, View.GONE) }
                Logger26.logEvent(TAG, "eggtask_reward_start, left_time = $leftTime")
                val countdown = countdownText
                if (countdown != null) {
                    updateCountdown(
                        leftTime - (taskModel!!.rewardStartTime - taskModel!!.rewardDuration),
                        countdown
                    )
                    BattleEventLog.extra.putOpt(
                        "msc_buff_remain_seconds",
                        leftTime - (taskModel!!.rewardStartTime - taskModel!!.rewardDuration)
                    )
                }
                previewText?.stopMarquee()
                setGone(noticeContainer)
                eggFrame?.let { ViewUtils2.setListener(it, ACListenerS132S0100000_13(this, 33)) }
                // Runs once per round, since taskStarted stays true until a later state clears it,
                // so repeated BONUS_IN_PROCESS calls only refresh the countdown. The settle layout
                // is passed as both sides of crossFade, so it dips to transparent and back rather
                // than swapping views.
                if (!taskStarted) {
                    taskStarted = true
                    crossFade(settleLayout, settleLayout, AwS540S0100000_13(this, 134))
                    if (!anchor) {
                        EventReporter23.reportTaskStart(
                            taskModel!!.targetTypeName,
                            taskModel!!.targetType.toString(),
                            taskModel!!.isFirstGiftTarget
                        )
                    }
                    MatchEventLogger.trackEvent("match_color_eggs_reward_start")
                    val targetTypeName = taskModel!!.targetTypeName
                    val rewardDuration = taskModel!!.rewardDuration
                    val jsonObject4 = JSONObject()
                    BattleEventLog.putTaskInfo(targetTypeName, leftTime, jsonObject4)
                    if (anchor) {
                        BattleEventLog.reportEvent("reward_start", jsonObject4)
                    } else {
                        BattleEventLog.reportEventNoFlag("reward_start", jsonObject4)
                    }
                    // On this first entry the remaining-seconds key ends up holding the full
                    // rewardDuration; later entries keep only the computed remainder stored above.
                    BattleEventLog.extra.put("msc_buff_remain_seconds", rewardDuration)
                    BattleStateReporter.reportState(2, translationY != 0.0f, cpcToastShow)
                }
                val reportStage5 = ReportStage2.REWARD
                ProgressReporter2.updateStage(reportStage5, currentTime, anchor)
                ProgressReporter2.reportStage(reportStage5.value, anchor)
            }
            // Progress phase: the gift icon is shown to viewers only, queued preview steps are
            // cancelled, and the notice collapses (fade 100 ms, then shrink 150 ms) before the
            // bonus layout fades in over 150 ms, with onBonusShown handed to the fade-in's
            // listener. If the notice is already gone, the callback runs at once and
            // showBonusStart is skipped.
            TaskState7.TASK_IN_PROCESS -> {
                giftIcon?.let { ViewUtils2.setVisibility(it, if (anchor) View.GONE else View.VISIBLE) }
                mainHandler.removeCallbacksAndMessages(null)
                taskStarted = false
                val onBonusShown = AwS75S0100100_13(this, leftTime, 1)
                val taskTargetIcon = taskModel!!.taskIcon
                // With this setting on, the notice is read into a local and null-checked, and a
                // missing bonus layout still gets the callback invoked directly; with it off, the
                // other path below is taken.
                if (LiveSpeedChallengeNpeFixSetting.enable()) {
                    val notice: View? = noticeContainer
                    if (notice != null && notice.visibility != View.GONE) {
                        previewText?.stopMarquee()
                        val alphaAnimator = ObjectAnimator.ofFloat(notice, View.ALPHA, 1.0f, 0.0f)
                        alphaAnimator.duration = 100L
                        val scaleYAnimator = ObjectAnimator.ofFloat(notice, View.SCALE_Y, 1.0f, 0.0f)
                        scaleYAnimator.duration = 150L
                        val animatorSet = AnimatorSet()
                        animatorSet.playSequentially(alphaAnimator, scaleYAnimator)
                        // showBonusStart fills in the bar, countdown and icon before the fade-in
                        // starts, so the bonus layout appears already populated.
                        showBonusStart(leftTime, taskTargetIcon)
                        val bonus = bonusLayout
                        if (bonus != null) {
                            ViewUtils2.setAlpha(bonus, 0.0f)
                            val alphaAnimatorBonus = ObjectAnimator.ofFloat(bonus, View.ALPHA, 0.0f, 1.0f)
                            alphaAnimatorBonus.duration = 150L
                            alphaAnimatorBonus.addListener(AAListenerS84S0400000_13(this, notice, bonus, onBonusShown, 2))
                            val animatorSetBonus = AnimatorSet()
                            animatorSetBonus.playSequentially(animatorSet, alphaAnimatorBonus)
                            animatorSetBonus.start()
                        } else {
                            onBonusShown.invoke()
                        }
                    } else {
                        onBonusShown.invoke()
                    }
                } else if (noticeContainer != null && noticeContainer!!.visibility == View.GONE) {
                    onBonusShown.invoke()
                } else {
                    previewText?.stopMarquee()
                    val alphaNotice = ObjectAnimator.ofFloat(noticeContainer, View.ALPHA, 1.0f, 0.0f)
                    alphaNotice.duration = 100L
                    val scaleNotice = ObjectAnimator.ofFloat(noticeContainer, View.SCALE_Y, 1.0f, 0.0f)
                    scaleNotice.duration = 150L
                    val animatorSet2 = AnimatorSet()
                    animatorSet2.playSequentially(alphaNotice, scaleNotice)
                    showBonusStart(leftTime, taskTargetIcon)
                    bonusLayout?.let { ViewUtils2.setAlpha(it, 0.0f) }
                    val alphaBonus = ObjectAnimator.ofFloat(bonusLayout, View.ALPHA, 0.0f, 1.0f)
                    alphaBonus.duration = 150L
                    alphaBonus.addListener(AAListenerS264S0200000_13(onBonusShown, this, 12))
                    val animatorSet3 = AnimatorSet()
                    animatorSet3.playSequentially(animatorSet2, alphaBonus)
                    animatorSet3.start()
                }
                Logger26.logEvent(TAG, "eggtask_task_update, left_time = $leftTime")
                val reportStage6 = ReportStage2.PROGRESS
                ProgressReporter2.updateStage(reportStage6, currentTime, anchor)
                ProgressReporter2.reportStage(reportStage6.value, anchor)
            }
            // Success settle: like failure but with the success background, a settle-card update
            // that may start the sweep, and a different 3-second delayed runnable; target progress
            // goes into extra only when the target is not first-gift.
            TaskState7.TASK_SUCCEED -> {
                eggFrame?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
                settleLayout?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
                countdownText?.let { ViewUtils2.setVisibility(it, View.GONE) }
                dividerView?.let { ViewUtils2.setVisibility(View.GONE, it) }
                taskStarted = false
                settled = false
                Logger26.logEvent(TAG, "eggtask_task_settle, left_time = $leftTime ,task succeed")
                settleLayout?.setBackgroundResource(R.drawable.e3g)
                crossFade(bonusLayout, settleLayout, AwS540S0100000_13(this, 133))
                updateSettleCard()
                settleLayout?.let { HandlerHook.viewPostDelay(it, ARunnableS98S0100000_13(this, 29), 3000L) }
                if (!taskModel!!.isFirstGiftTarget) {
                    BattleEventLog.extra.putOpt("pk_msc_task_progress", taskModel!!.targetProgress)
                }
                val reportStage7 = ReportStage2.PROGRESS_RESULT
                ProgressReporter2.updateStage(reportStage7, currentTime, anchor)
                ProgressReporter2.reportStage(reportStage7.value, anchor)
            }
            // Round end: resets the round flags, stops the sweep, hides the card and wave,
            // replaces the egg frame's listener with a no-op one, sets the settle text width to -2
            // (the layout-params value for wrap content), and pulses the settle layout with a
            // callback capturing leftTime.
            TaskState7.BONUS_FINISHED -> {
                eggFrame?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
                settleLayout?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
                finishLayout?.let { ViewUtils2.setVisibility(View.GONE, it) }
                previewText?.stopMarquee()
                setGone(noticeContainer)
                pendingReset = true
                taskStarted = false
                settled = false
                progressAnimator?.removeAllUpdateListeners()
                progressAnimator?.end()
                cardView?.let { ViewUtils2.setVisibility(it, View.GONE) }
                waveAnim?.let { ViewUtils2.setVisibility(it, View.GONE) }
                eggFrame?.let { ViewUtils2.setListener(it, NoopClickListener3.INSTANCE) }
                settleText?.let { ViewSizeUtils4.setWidth(-2, it) }
                Logger26.logEvent(TAG, "eggtask_reward_settle, left_time = $leftTime")
                crossFade(settleLayout, settleLayout, AwS75S0100100_13(this, leftTime, 0))
                MatchEventLogger.trackEvent("match_in_progress")
                val targetTypeName2 = taskModel!!.targetTypeName
                val jsonObject5 = JSONObject()
                BattleEventLog.putTaskInfo(targetTypeName2, leftTime, jsonObject5)
                if (anchor) {
                    BattleEventLog.reportEvent("task_over", jsonObject5)
                } else {
                    BattleEventLog.reportEventNoFlag("task_over", jsonObject5)
                }
                val reportStage8 = ReportStage2.REWARD_RESULT
                ProgressReporter2.updateStage(reportStage8, currentTime, anchor)
                ProgressReporter2.reportStage(reportStage8.value, anchor)
            }
            // Fades the root out over 200 ms only if it is visible; the show channel is passed
            // false only when the fixed-container setting is on, and the fade's listener receives
            // this container.
            TaskState7.DISABLED -> {
                Logger26.logInfo(TAG, "state disabled")
                val root = rootLayout
                if (root != null && root.visibility == View.VISIBLE) {
                    if (LiveMatchBonusTaskContainerFixedSettings.isEnable()) {
                        dataChannel?.nU(
                            BattleBonusTaskShowChannel::class.java,
                            false
                        )
                    }
                    val alphaDisable = ObjectAnimator.ofFloat(
                        root,
                        View.ALPHA, 1.0f, 0.0f
                    )
                    alphaDisable.duration = 200L
                    alphaDisable.addListener(AAListenerS309S0100000_13(this, 23))
                    ViewUtils2.startAnimator(alphaDisable)
                }
            }
        }

        // 根据任务状态更新数据通道上的任务信息
        if (state != TaskState7.DISABLED) {
            // Every non-disabled call republishes type, name and key, so the effect channel tracks
            // the latest task; DISABLED passes null instead.
            DataChannelGlobal.LLILLJJLI.fG2(
                DefaultEffectChannel::class.java,
                ResourceInfo2(
                    taskModel!!.targetType,
                    taskModel!!.targetTypeName,
                    taskModel!!.getTaskKey()
                )
            )
        } else {
            DataChannelGlobal.LLILLJJLI.fG2(
                DefaultEffectChannel::class.java,
                null as ResourceInfo2?
            )
        }
    }

    // 透明度渐变动画，收起或展开两个 ViewGroup，并在动画结束后执行回调
    fun crossFade(fadeOut: ViewGroup?, fadeIn: ViewGroup?, onComplete: () -> Unit) {
        // Skips everything when detached or either view is null, so onComplete does not run in
        // that case. The fade-in view is zeroed up front only when it differs from the fade-out
        // view, because zeroing a shared view would make it jump to transparent before fading out.
        // Out and in run back to back, 150 ms each; the out animator's listener holds onComplete
        // and both views.
        if (!attached || fadeOut == null || fadeIn == null) return
        val animOut = ObjectAnimator.ofFloat(fadeOut, View.ALPHA, 1.0f, 0.0f).apply {
            duration = 150L
            addListener(AAListenerS84S0400000_13(this@BattleTaskContainer, onComplete, fadeOut, fadeIn, 1))
        }
        if (fadeOut != fadeIn) {
            ViewUtils2.setAlpha(fadeIn, 0.0f)
        }
        val animIn = ObjectAnimator.ofFloat(fadeIn, View.ALPHA, 0.0f, 1.0f).apply {
            duration = 150L
        }
        val set = AnimatorSet().apply {
            playSequentially(animOut, animIn)
        }
        set.start()
    }

    // 更新侧边图标与点击事件：主/客播区别处理
    fun updateSideView() {
        // Host: gift icon hidden and the bonus layout gets the host click listener. Viewer: icon
        // shown and refreshed, with the viewer listener. Called on every refreshProgress, so the
        // listener is reinstalled each time.
        if (anchor) {
            giftIcon?.let { ViewUtils2.setVisibility(it, View.GONE) }
            bonusLayout?.let { ViewUtils2.setListener(it, ACListenerS132S0100000_13(this, 30)) }
        } else {
            giftIcon?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
            giftIcon?.refresh()
            bonusLayout?.let { ViewUtils2.setListener(it, ACListenerS132S0100000_13(this, 31)) }
        }
    }

    // 启动进度动画，根据任务进度计算偏移并开始循环波动
    fun startProgressAnimation() {
        // The sweep runs from 67 dp before the frame's start to 67 + 24 dp past its usable width
        // (frame width minus 24 dp), mirrored in RTL. It returns early only when that usable width
        // is exactly zero.
        val frame = eggFrame ?: return
        val frameWidth = frame.width - DisplayUtils3.dpToPx(24.0f).toInt()
        var startTranslation = -DisplayUtils3.dpToPx(67.0f).toInt().toFloat()
        var endTranslation = frameWidth.toFloat() * 1.0f + DisplayUtils3.dpToPx(67.0f).toInt() + DisplayUtils3.dpToPx(24.0f).toInt()
        if (frameWidth == 0) return
        val marginPx = DisplayUtils3.dpToPx(12.0f).toInt()
        if (DisplayUtils3.isRtl()) {
            startTranslation = DisplayUtils3.dpToPx(67.0f).toInt().toFloat()
            endTranslation = -1.0f * frameWidth.toFloat() - DisplayUtils3.dpToPx(67.0f).toInt() - DisplayUtils3.dpToPx(24.0f).toInt()
        }
        // 根据进度设置卡片边距
        if (taskModel!!.taskState >= TaskState7.TASK_SUCCEED) {
            // States from TASK_SUCCEED onward in TaskState7 order give the card 12 dp on both
            // sides.
            cardView?.let { setHorizontalMargins(marginPx, it) }
        } else {
            // Otherwise the end margin covers the unfinished share, frameWidth * (1 -
            // progress/target) + 12 dp; e.g. a 600 px width with 3 of 10 done gives 420 px plus 12
            // dp, with a 12 dp start margin.
            val progressRatio = taskModel!!.taskProgress * 1.0f / taskModel!!.targetProgress
            val offset = (frameWidth * (1 - progressRatio)).toInt() + DisplayUtils3.dpToPx(12.0f).toInt()
            cardView?.let { setStartMargin(DisplayUtils3.dpToPx(12.0f).toInt(), it) }
            cardView?.let { setEndMargin(offset, it) }
        }
        // Margins are applied even when detached; only the animator waits for a window.
        if (!this.isAttachedToWindow) return
        if (progressAnimator != null) {
            progressAnimator!!.removeAllUpdateListeners()
            progressAnimator?.end()
        }
        // Restarts 20 more times after the first pass, so 21 passes of 1.5 s (about 31.5 s) on a
        // cubic-bezier ease, with this container's update listener.
        progressAnimator = ValueAnimator.ofFloat(startTranslation, endTranslation).apply {
            interpolator = InterpolatorFactory.cubicBezier(0.52f, 0.0f, 0.74f, 0.0f)
            duration = 1500L
            removeAllUpdateListeners()
            addUpdateListener(AUListenerS248S0100000_13(this@BattleTaskContainer, 22))
            repeatMode = ValueAnimator.RESTART
            repeatCount = 20
            start()
        }
    }

    /**
     * Binds every child view; until this runs all view fields are null, so the ?.let calls
     * elsewhere do nothing. The low-end setting gives the bonus and settle layouts one shared
     * background, which later settle states overwrite for the settle layout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        rootLayout = findViewById(R.id.t3_)
        noticeContainer = findViewById(R.id.bnw)
        previewLayout = findViewById(R.id.n0s)
        previewIcon = findViewById(R.id.jhu)
        previewText = findViewById(R.id.zm4)
        bonusLayout = findViewById(R.id.bnv)
        finishLayout = findViewById(R.id.elj)
        bonusIcon = findViewById(R.id.lfu)
        taskText = findViewById(R.id.zm3)
        progressBar = findViewById(R.id.pjt)
        timeText = findViewById(R.id.yol)
        cardView = findViewById(R.id.n02)
        waveAnim = findViewById(R.id.wave_anim)
        settleLayout = findViewById(R.id.djp)
        settleText = findViewById(R.id.yjg)
        countdownText = findViewById(R.id.yoc)
        dividerView = findViewById(R.id.fme)
        eggFrame = findViewById(R.id.bxl)
        giftIcon = findViewById(R.id.lfp)
        if (LiveMatchLowEndOptimizationSettings.isEnabled()) {
            bonusLayout?.setBackgroundResource(R.drawable.e3e)
            settleLayout?.setBackgroundResource(R.drawable.e3e)
        }
    }

    // 点击奖励后执行：如果是赠送，则直接发送礼物；否则根据任务类型打开对应界面、提示或福利粉丝团
    fun onRewardClick(sendGiftDirectly: Boolean) {
        // Viewer-only. A direct-send request opens the gift panel at once; otherwise target type
        // 21 has its own fan-club handling, and every other type follows clickAction, where 1 runs
        // the schema action and any other value opens the gift panel.
        if (anchor) {
            return
        }
        if (sendGiftDirectly) {
            sendGift(0L)
            return
        }
        // For type 21 with the sleep-fans setting on, a fan-club state whose levelStatus is 2
        // sends the fan-club gift's id (0 if there is none). Failing that, users with a fan club
        // get a toast chosen by the panel V2 setting and others run the click action; with the
        // setting off only the toast-or-action choice applies.
        if (taskModel!!.targetType == 21) {
            if (LiveHeartMeTaskSleepFansEnable.enable()) {
                val channel = dataChannel
                if (channel != null) {
                    val fansState = channel.cd0(FansClubChannel::class.java) as FansClubState?
                    if (fansState != null && fansState.levelStatus == 2) {
                        val fansClubGift: Gift? = GiftService.LLILL.getFansClubGift()
                        val giftId = fansClubGift?.id ?: 0L
                        sendGift(giftId)
                        return
                    }
                }
                if (fansClubEnabled) {
                    val toastText =
                        DisplayUtils3.getStringResource(
                            if (!FansClubPanelV2Settings.enableFansClubPanelV2()) R.string.xl4 else R.string.xl2
                        )
                    ToastUtils.show(toastText)
                } else {
                    handleAction()
                }
            } else if (fansClubEnabled) {
                val toastText = DisplayUtils3.getStringResource(
                    if (!FansClubPanelV2Settings.enableFansClubPanelV2()) R.string.xl4 else R.string.xl2
                )
                ToastUtils.show(toastText)
            } else {
                handleAction()
            }
        } else {
            if (taskModel!!.clickAction == 1) {
                handleAction()
            } else {
                sendGift(0L)
            }
        }
    }

    /**
     * Stops and drops the sweep animator, resets the reported stage to NONE at time 0, and clears
     * queued preview steps before calling super; view fields stay bound.
     */
    override fun onDetachedFromWindow() {
        attached = false
        if (progressAnimator != null) {
            progressAnimator!!.end()
            progressAnimator?.removeAllUpdateListeners()
            progressAnimator = null
        }
        ProgressReporter2.updateStage(ReportStage2.NONE, 0L, anchor)
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Needs a Room in the data channel, else returns. The entry state is built from the host flag,
     * a positive wallet value and the room's gift permission; any state other than GREY or HIDE
     * opens the panel when the room has an owner, tagged with the scene and task params. A nonzero
     * argument becomes panelState.roomId; onRewardClick passes 0 or the fan-club gift's id.
     */
    fun sendGift(enterRoomId: Long) {
        val room = dataChannel?.cd0(
            RoomChannel::class.java
        ) as Room? ?: return
        val hasAuth = room.roomAuthStatus != null && room.roomAuthStatus!!.isEnableGift
        val walletBalance = ServiceLocator26.getService(IWalletService::class.java)
            .walletCenter()
            .Ll0()
        val userState = GiftStatusFactory.buildStatus(anchor, walletBalance > 0L, hasAuth)
        if (userState != GiftEntryState.GREY && userState != GiftEntryState.HIDE) {
            if (room.owner != null) {
                // The first-click toast shows only while the global flag is unset and a prompt
                // exists; showFirstToast sets the flag once its text is non-empty.
                val value = FeatureFlags124.firstToastFlag.get()
                if (!value && taskModel!!.clickToastPrompt != null) {
                    showFirstToast()
                }
                val panelState = GiftPanelState2(room.owner)
                panelState.scene = "pk_task"
                val params: HashMap<String, String> = HashMap<String, String>()
                params["pk_task_type"] = taskModel!!.targetTypeName
                params["pk_task_num"] = taskModel!!.targetType.toString()
                EventReporter23.reportParams(params)
                panelState.extraParams = params
                if (enterRoomId != 0L) {
                    panelState.roomId = enterRoomId
                }
                dataChannel?.Py0(SendGiftEvent::class.java, panelState)
            }
            return
        }
        // Blocked path: shows the room's gift-off reason, if any, and posts the close-toast log
        // event; with no reason nothing visible happens.
        val reason = room.roomAuthStatus?.roomAuthOffReasons?.gift
        if (reason != null) {
            ToastUtils.show(reason)
            dataChannel?.Py0(LogGiftCloseToastShowEvent::class.java, true)
        }
    }

    /**
     * The first call per container shows the click toast regardless of the global flag sendGift
     * checks; then the schema URL goes to the action handler with this view's context.
     */
    fun handleAction() {
        if (firstShow) {
            showFirstToast()
            firstShow = false
        }

        val actionHandlerService =
            ServiceLocator26.getService(IActionHandlerService::class.java)
        val schemaUrl = taskModel!!.clickActionSchemaUrl
        actionHandlerService.handle(context, schemaUrl)
    }

    /**
     * Bar max is target times ten, or 100 when target is 0 or less, matching refreshProgress's
     * times-ten scale. The countdown is leftTime minus (taskStartTime - taskDuration), and the
     * icon is only touched when timeText is bound.
     */
    fun showBonusStart(leftTime: Long, icon: ImageModel?) {
        eggFrame?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
        bonusLayout?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
        finishLayout?.let { ViewUtils2.setVisibility(View.VISIBLE, it) }
        progressBar?.max = if (taskModel!!.targetProgress > 0L) {
            taskModel!!.targetProgress.toInt() * 10
        } else {
            100
        }
        updateProgressText()
        val time = timeText
        if (time != null) {
            updateCountdown(
                leftTime - (taskModel!!.taskStartTime - taskModel!!.taskDuration),
                time
            )
            if (pendingReset) {
                pendingReset = false
                if (icon != null) {
                    bonusIcon?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
                    ImageLoader2.get().load(icon).into(bonusIcon)
                } else {
                    bonusIcon?.let { ViewUtils2.setVisibility(it, View.GONE) }
                }
            }
        }
    }

    /**
     * Shows for 4 s; an empty formatted prompt shows nothing and leaves the flag unset, so
     * sendGift may try again.
     */
    fun showFirstToast() {
        val toastText = PromptFormatter.formatPrompt(taskModel!!.clickToastPrompt).toString()
        if (!TextUtils.isEmpty(toastText)) {
            ToastUtils.showWithDuration(4000L, context, toastText)
            FeatureFlags124.firstToastFlag.set(true)
        }
    }

    /**
     * Negative time is clamped to display 0. Below -2 on the viewer side, the presenter is reset
     * and its view gets changeState again with the presenter's changeTime and state; the host side
     * never resets here.
     */
    fun updateCountdown(leftTime: Long, counter: ScalableTextView2) {
        if (leftTime >= 0) {
            val timeText = DisplayUtils3.getStringFormatted(R.string.vry, leftTime)
            counter.setText(timeText)
        } else {
            val timeText = DisplayUtils3.getStringFormatted(R.string.vry, "0")
            counter.setText(timeText)
            if (leftTime < -2 && !anchor) {
                val taskModel = taskModel!!
                taskModel.reset()
                taskModel.view?.changeState(taskModel.changeTime, taskModel.taskState)
            }
        }
    }

    /**
     * textMode 0 shows the static prompt through animateTaskText and hides bonusIcon. Any other
     * mode writes progress and target, flipped in RTL so 3 of 10 reads 3/10 in LTR and 10/3 in
     * RTL, then publishes finishLayout's width.
     */
    fun updateProgressText() {
        if (taskModel!!.textMode == 0) {
            bonusIcon?.let { ViewUtils2.setVisibility(it, View.GONE) }
            val promptInfo = BattlePromptInfo(taskModel!!.taskStaticPrompt, null, null)
            val target = AnimationTarget(null, taskText, taskText, bonusLayout)
            animateTaskText(this, promptInfo, target)
            return
        }
        val text = taskText
        if (text != null) {
            val progressText = if (DisplayUtils3.isRtl()) {
                taskModel!!.targetProgress.toString() + "/" + taskModel!!.taskProgress
            } else {
                taskModel!!.taskProgress.toString() + "/" + taskModel!!.targetProgress
            }
            text.setText(progressText)
        }
        notifyWidth(0, finishLayout)
    }

    /**
     * With no view the given width is posted as is. A view not yet measured gets a runnable posted
     * to it instead of reporting 0; a measured view's own width is posted and the argument
     * ignored.
     */
    fun notifyWidth(width: Int, view: View?) {
        if (view == null) {
            dataChannel?.Py0(
                BattleBonusContainerChangeEvent::class.java, width
            )
        } else if (view.measuredWidth == 0) {
            HandlerHook.viewPost(
                view, ARunnableS79S0200000_13(
                    this, view, 70
                )
            )
        } else {
            dataChannel?.Py0(
                BattleBonusContainerChangeEvent::class.java, view.measuredWidth
            )
        }
    }

    // 根据任务进度显示或隐藏进度卡片与波纹动画
    fun updateSettleCard() {
        // Hides the card and wave before progress starts or after failure (ending a running
        // sweep), and also at zero progress unless the target is first-gift. Otherwise both become
        // visible, and if the card has no width yet a runnable is posted to it instead of starting
        // the sweep now.
        if (!attached) {
            return
        }
        if (taskModel!!.taskState < TaskState7.TASK_IN_PROCESS || taskModel!!.taskState == TaskState7.TASK_FAILED) {
            if (progressAnimator != null && progressAnimator!!.isRunning) {
                progressAnimator?.removeAllUpdateListeners()
                progressAnimator?.end()
            }
            cardView?.let { ViewUtils2.setVisibility(it, View.GONE) }
            waveAnim?.let { ViewUtils2.setVisibility(it, View.GONE) }
            return
        }
        if (taskModel!!.taskProgress == 0L && !taskModel!!.isFirstGiftTarget) {
            cardView?.let { ViewUtils2.setVisibility(it, View.GONE) }
            waveAnim?.let { ViewUtils2.setVisibility(it, View.GONE) }
            return
        }
        waveAnim?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
        cardView?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
        val card = cardView
        if (card != null && card.width == 0) {
            HandlerHook.viewPost(card, ARunnableS98S0100000_13(this, 211))
            return
        }
        startProgressAnimation()
    }

    companion object {
        private const val TAG = "BattleTaskContainer"

        // 切换任务文案：更新文字与图标，并以动画过渡到新的宽度
        @JvmStatic
        fun animateTaskText(
            container: BattleTaskContainer,
            promptInfo: BattlePromptInfo,
            animationTarget: AnimationTarget
        ) {
            // Does nothing unless attached, with a rich prompt or non-empty text and with fade,
            // measure and text views present; identical text also returns early. It records the
            // old width (100 dp if unmeasured), sets the new text and icon, measures
            // unconstrained, then animates the width over 150 ms followed by a 150 ms fade-in.
            val richPrompt = promptInfo.prompt
            val promptText = promptInfo.text
            val fadeView = animationTarget.x
            val measureView = animationTarget.measureView
            val textView = animationTarget.text
            if (container.attached && (richPrompt != null || !TextUtils.isEmpty(promptText)) && fadeView != null && measureView != null && textView != null) {
                val formattedText =
                    if (richPrompt != null) PromptFormatter.formatPrompt(richPrompt) else SpannableStringBuilder(
                        promptText
                    )
                if (textView.text.toString() == formattedText.toString()) {
                    return
                }
                val screenWidth = DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(24.0f).toInt()
                val minWidth = DisplayUtils3.dpToPx(100.0f).toInt() * 1.0f
                val beforeWidth = if (measureView.measuredWidth == 0) minWidth else measureView.measuredWidth * 1.0f
                textView.text = formattedText
                val iconView = animationTarget.container
                if (promptInfo.icon != null && iconView != null) {
                    ViewUtils2.setVisibility(iconView, View.VISIBLE)
                    ImageLoader2.get().load(promptInfo.icon).into(animationTarget.container)
                } else {
                    animationTarget.container?.let { ViewUtils2.setVisibility(it, View.GONE) }
                }
                // The notice container never reports less than screen width minus 156 dp.
                // hasEllipsized is true when the measured width reaches screen width minus 24 dp;
                // at 1080 px and density 3, a measured 1100 is true and animates to 1008, while
                // 250 is false and is raised to the 300 px floor.
                measureView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
                val measuredWidth = if (measureView == container.noticeContainer) {
                    val noticeMinWidth = DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(156.0f).toInt()
                    val measuredWidth2 = measureView.measuredWidth
                    if (measuredWidth2 < noticeMinWidth) noticeMinWidth else measuredWidth2
                } else {
                    measureView.measuredWidth
                }
                val hasEllipsized = screenWidth <= measuredWidth
                // If the text is empty after setting it, ellipsized text is applied and the
                // measure view's width published with no animation.
                if (textView.text.length == 0) {
                    textView.text = PromptFormatter.ellipsize(textView, formattedText, hasEllipsized)
                    container.notifyWidth(0, measureView)
                    return
                }
                Logger26.log(
                    "TaskText",
                    "need = " + hasEllipsized + " ,max = " + screenWidth + " expect = " + measuredWidth + ", min = " + minWidth
                )
                val paint = textView.paint
                val contentWidth = if (paint != null) paint.measureText(formattedText.toString()).toInt() else 0
                // Wide first-gift text during the reward phase shares the row with the countdown:
                // the countdown gets its text width but at least 44 dp, and the task text is
                // capped at screen width minus 44 dp minus that, only when the content width is
                // known and does not fit.
                if (container.taskModel!!.isFirstGiftTarget && measuredWidth > DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(24.0f).toInt()) {
                    if (container.taskModel!!.taskState == TaskState7.BONUS_IN_PROCESS) {
                        val countdownText = container.countdownText
                        val countdownPaint = countdownText?.paint
                        var measureSpec = if (countdownPaint != null) {
                            countdownPaint.measureText(countdownText?.text?.toString()).toInt()
                        } else {
                            DisplayUtils3.dpToPx(44.0f).toInt()
                        }
                        if (measureSpec < DisplayUtils3.dpToPx(44.0f).toInt()) {
                            measureSpec = DisplayUtils3.dpToPx(44.0f).toInt()
                        }
                        val textWidth = DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(44.0f).toInt() - measureSpec
                        Logger26.log(
                            "TaskText",
                            "marquee text width = $textWidth ,contentWidth = $contentWidth"
                        )
                        if (contentWidth != 0 && contentWidth >= textWidth) {
                            ViewSizeUtils4.setWidth(textWidth, textView)
                        }
                        val countdownView = container.countdownText
                        if (countdownView != null) {
                            ViewSizeUtils4.setWidth(measureSpec, countdownView)
                        }
                    }
                }
                // The end width is the screen limit when ellipsized, otherwise the measured width
                // raised to the 100 dp floor; the finish listener receives the ellipsis flag,
                // formatted text and measured width.
                val finalWidth: Number = if (measuredWidth < minWidth) minWidth else measuredWidth
                Logger26.log(
                    "TaskText",
                    "need = $hasEllipsized ,max = $screenWidth expect = $measuredWidth, min = $minWidth ,after = $finalWidth ,before = $beforeWidth"
                )
                val va = ValueAnimator.ofInt(
                    beforeWidth.toInt(),
                    if (hasEllipsized) screenWidth else finalWidth.toInt()
                )
                va.duration = 150L
                va.addUpdateListener(AUListenerS200S0200000_13(container, animationTarget, 4))
                va.addListener(
                    TextAnimationListener2(
                        container, hasEllipsized, animationTarget,
                        formattedText, measuredWidth
                    )
                )
                // The fade view is zeroed first so it stays hidden during the width change and
                // only fades in afterwards.
                ViewUtils2.setAlpha(fadeView, 0.0f)
                val alphaAnim = ObjectAnimator.ofFloat(fadeView, View.ALPHA, 0.0f, 1.0f)
                alphaAnim.duration = 150L
                val animatorSet = AnimatorSet()
                animatorSet.playSequentially(va, alphaAnim)
                animatorSet.start()
            }
        }
    }
}

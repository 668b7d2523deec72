/*
 * Drives the fans-club entrance banner's animated states and its click handling. resetState stops
 * every running Lottie and animator, clears the queue, pending handler work and shown room ids,
 * then returns each view to hidden, unscaled or transparent, leaving only the avatar visible.
 * applyConstraints, resetFollowState and the hint and badge helpers restore layout and follow
 * visuals, and share the constraintsApplied flag. On a click, reportEntranceClick logs tracking
 * events that depend on the current animation type. openTaskPage then builds a redirect scheme and
 * opens it in a hybrid container, passing fans-club data serialized as JSON.
 */
package app.ui

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubTaskPageInitSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubTaskPageSchemaSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubTaskPanelOptSetting
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubTopOneOptSetting
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.revenue.level.api.fansclub.model.FansTaskPageInitialData
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.tiktok.lite.R

/**
 * Holds references to the banner's views and the flags that describe which animation, if any, is
 * in progress.
 */
class FansClubAnimHolder : FansClubGuide() {
    /** 动画控制器 */
    val animController: AnimQueue
    
    /**
     * Points-increase animation set; resetState cancels it and strips listeners from the set and
     * from every child animation.
     */
    var playPointsIncrease: AnimatorSet? = null
    
    /**
     * Cleared by resetState together with exitAnimating and isGuideShown.
     */
    var isAnimating = false
    
    /**
     * Cleared only by resetFollowState among the methods here.
     */
    var hasPendingUpdate = false
    
    var isGuideShown = false
    
    /**
     * Set back to false by resetState after the badge alphas are zeroed.
     */
    var badgeMuted = false
    
    /**
     * Passed to addEntranceAnimationParams, so it affects the task-page URL built on click.
     */
    var exitAnimating = false
    
    /** 当前动画类型 */
    var currentAnimType: FansClubAnimType? = null
    
    /**
     * Forwarded with animDuration to sendFansEventOnce on every entrance click.
     */
    var lastType: FansClubAnimType? = null
    
    var animDuration: Long = 0
    
    /** 是否已应用约束 */
    var constraintsApplied = false
    
    /**
     * Its context opens the task page; when it or its context is null, openTaskPage builds the URL
     * but opens nothing.
     */
    val container: ViewGroup?
    
    val container2: AnimEventHandler?
    
    val dataChannel: DataChannel?
    
    val shownRoomIds: MutableSet<Long>
    
    /**
     * resetFollowState runs its resetRunnable synchronously, if one is set.
     */
    val badgeFrame: FixedSizeFrameLayout?
    
    val constraintRoot: ConstraintLayout?
    
    val avatarView: AvatarView6
    
    val animView: ScalableTextView2?
    
    val primaryHintView: ScalableTextView2?
    
    val countView: ScalableTextView2?
    
    val badgeContainer: FrameLayout?
    
    val effectView: StrokeTextView4?
    
    val badgeView: StrokeTextView4?
    
    val guideTextView: GiftIconView?
    
    val arrowImage: ImageView?
    
    val iconImage: ImageView?
    
    val claimAnimView: LiveLottieView?
    
    val lottieView: LiveLottieView?
    
    val backgroundView: ScalableTextView2?
    
    val badgeView2: StrokeTextView4?
    
    val highlightLottie: LiveLottieView?
    
    val animatorSetFactory: LiveLottieView?
    
    val badgeIcon2: ImageView?
    
    val infoRow: LinearLayout?
    
    val badgeIcon: ImageView?
    
    var viewHolder: GiftBannerView? = null
    /**
     * Order matters: animations are stopped first, then pending handler work is dropped, and only
     * then are views hidden and resized, so nothing queued earlier can alter the restored state.
     */
    fun resetState() {
        exitAnimating = false
        isAnimating = false
        isGuideShown = false
        animController.queue.clear()

        // Each Lottie view is cancelled only if it is running, and its listeners are removed so a
        // later run of the same view does not call old listeners.
        if (claimAnimView?.isAnimating == true) {
            claimAnimView?.cancelAnimation()
            claimAnimView?.removeAllAnimatorListeners()
        }
        if (highlightLottie?.isAnimating == true) {
            highlightLottie?.cancelAnimation()
            highlightLottie?.removeAllAnimatorListeners()
        }
        if (animatorSetFactory?.isAnimating == true) {
            animatorSetFactory?.cancelAnimation()
            animatorSetFactory?.removeAllAnimatorListeners()
        }
        if (lottieView?.isAnimating == true) {
            lottieView?.cancelAnimation()
            lottieView?.removeAllAnimatorListeners()
        }
        if (playPointsIncrease?.isRunning == true) {
            playPointsIncrease?.cancel()
            playPointsIncrease?.removeAllListeners()
        }
        // Child listeners are removed even when the set is not running, since only the running
        // branch removes the set's own listeners.
        playPointsIncrease?.childAnimations?.forEach { it.removeAllListeners() }
        if (viewHolder?.lottieView?.isRunning == true) {
            viewHolder?.lottieView?.cancel()
        }

        // A null token removes every pending callback and message on this handler, not only those
        // of one tag.
        handler.removeCallbacksAndMessages(null)
        shownRoomIds.clear()

        viewHolder?.applyClipChildren(true)
        ViewUtils.setVisibility(View.GONE, backgroundView)
        ViewUtils.setVisibility(View.GONE, guideTextView)
        ViewUtils.setVisibility(View.GONE, badgeView2)
        ViewUtils.setVisibility(View.GONE, highlightLottie)
        ViewUtils.setVisibility(View.GONE, animatorSetFactory)
        ViewUtils.setVisibility(View.GONE, claimAnimView)
        ViewUtils.setVisibility(View.GONE, badgeView)
        ViewUtils.setVisibility(View.GONE, badgeIcon2)
        ViewUtils.setVisibility(View.GONE, infoRow)
        ViewUtils.setVisibility(View.VISIBLE, avatarView)

        // Restores backgroundView to wrap-content width and match-parent height, undoing any fixed
        // size an animation applied.
        backgroundView?.layoutParams?.let { params ->
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            backgroundView?.let { ViewProxy.setTextLayoutParams(it, params) }
        }
        (container2 as BannerHostView?)?.followContainer?.layoutParams?.let { params ->
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            ((container2 as BannerHostView).followContainer)?.let { ViewProxy.setGroupLayoutParams(it, params) }
        }
        (container2 as BannerHostView?)?.avatarContainer?.layoutParams?.let { params ->
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            ((container2 as BannerHostView).avatarContainer)?.let { ViewProxy.setGroupLayoutParams(it, params) }
        }

        resetViewScale(avatarView)
        resetViewScale(arrowImage)
        resetViewScale(iconImage)
        resetViewScale(backgroundView)
        resetViewScale(effectView)
        resetViewScale(badgeView2)
        resetViewScale(animView)
        resetViewScale((container2 as BannerHostView?)?.guideView)
        // Alpha 0 keeps these views invisible even after they are made VISIBLE, until an animation
        // raises the alpha.
        effectView?.let { ViewProxy.setAlpha(it, 0f) }
        badgeView?.let { ViewProxy.setAlpha(it, 0f) }
        badgeView2?.let { ViewProxy.setAlpha(it, 0f) }
        resetBadgeAlpha()
        badgeMuted = false
        ViewUtils.setVisibility(View.GONE, iconImage)
        resetViewScale(iconImage)
        hideHintViews()
        resetSizing()
    }

    /**
     * Requires constraintRoot; without it the call does nothing and the flag is untouched.
     */
    fun applyConstraints() {
        val root = constraintRoot ?: return
        // With the setting on, calls alternate: the first applies and sets the flag, the second
        // only clears it, the third applies again. With it off, each call reapplies.
        if (LiveFansClubTopOneOptSetting.getValue() && constraintsApplied) {
            constraintsApplied = false
            return
        }

        // 将 l1a 的左右约束重新连接到 h8n 和 h8h
        ConstraintSetBuilder().apply {
            // Loading copies the root's current constraints, so only the horizontal edges of l1a
            // change when applied.
            load(root)
            clear(R.id.l1a, ConstraintSet.START)
            clear(R.id.l1a, ConstraintSet.END)
            connect(R.id.l1a, ConstraintSet.START, R.id.h8n, ConstraintSet.START)
            connect(R.id.l1a, ConstraintSet.END, R.id.h8h, ConstraintSet.END)
            applyTo(root)
        }
        constraintsApplied = true
    }

    /**
     * Combines follow state, guide visibility, info-row visibility and the last animation type
     * into one entrance event.
     */
    fun reportEntranceClick(trace: FanClubEntranceTraceModel) {
        val channel = dataChannel
        sendFansEventOnce(
            channel, ((container2 as BannerHostView?)?.isFollowed() == true),
            true,
            guideShowing,
            trace.entranceTag,
            trace.fansClubPageType,
            ViewStateUtils.isVisible(infoRow),
            lastType,
            animDuration,
            pendingFlag,
            animMode,
            lastTime > 0,
            trace.extraParams
        )

        val animType = currentAnimType
        // The claim-point guide event is sent only when the banner is currently showing the
        // claim-guide animation.
        if (animType == FansClubAnimType.FANS_CLUB_ANIM_CLAIM_GUIDE_TYPE) {
            val event = LiveEventFactory.createEvent("livesdk_fans_club_claim_point_guide_entrance_click")
            LiveEventParams.addChannelParams(event, channel)
            FansClubEventReporter.addRoomUserParams(event)
            event.put(
                FansClubEventReporter.getRelationInfo(
                    ServiceLocator.getService(IFansClubService::class.java).getFansClubInfo()
                ),
                "fans_club_relation_info"
            )
            val durationAfterWatch = FansClubEventReporter.getDurationAfterWatch()
            event.put(durationAfterWatch, "duration_after_watch")
            event.put("entrance", "enter_from")
            // Event names listed by the reduction setting take the dispatch, start and report
            // path; all other names get channel globals and a plain send.
            if (BuriedFieldReductionSetting.isBuriedField(event.getEventName())) {
                event.dispatchEvent()
                event.startEvent()
                event.reportEvent()
            } else {
                event.setChannelGlobals()
                event.send()
            }
        }

        val dc = channel
        // The frame-check event is sent only when its report setting is enabled.
        val shouldSendFrameCheck = LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting.enableReport()
        if (shouldSendFrameCheck) {
            RoomEventReporter.reportRoomEvent(dc, "livesdk_fans_club_entrance_click_frame_check")
        }
        // Clearing lastTime makes the next click report lastTime > 0 as false unless it is set
        // again.
        lastTime = 0L
    }

    fun resetFollowState() {
        // Replaces the fans state with a fresh default instance.
        fansState = FansClubState(0L, 0L, null, 0, "#FFFF984D", 0L, 7936)
        (container2 as BannerHostView?)?.apply {
            // following stays true only while setFollowState runs and is set back to false after
            // it.
            following = true
            ViewUtils.setVisibility(View.GONE, followBadge)
            ViewUtils.setVisibility(View.GONE, followIcon)
            // The event is FOLLOWED when the host reports followed and UNFOLLOW otherwise.
            setFollowState(if (isFollowed()) FollowStateChangedEvent.FOLLOWED else FollowStateChangedEvent.UNFOLLOW)
            following = false
        }
        resetSizing()
        badgeFrame?.resetRunnable?.run()
        hasPendingUpdate = false
        // Clearing the flag makes the next applyConstraints call apply the constraints rather than
        // skip.
        constraintsApplied = false
    }

    /**
     * Both hint views end hidden with scale 0, so showing them again displays nothing until their
     * scale is raised.
     */
    fun hideHintViews() {
        ViewUtils.setVisibility(View.GONE, primaryHintView)
        resetViewScale(primaryHintView)
        primaryHintView?.let { ViewProxy.setScaleX(it, 0f) }
        primaryHintView?.let { ViewProxy.setScaleY(it, 0f) }
        ViewUtils.setVisibility(View.GONE, countView)
        resetViewScale(countView)
        countView?.let { ViewProxy.setScaleX(it, 0f) }
        countView?.let { ViewProxy.setScaleY(it, 0f) }
    }

    /**
     * badgeIcon ends hidden with alpha 0 and a rotation value of 1.
     */
    fun resetBadgeAlpha() {
        ViewUtils.setVisibility(View.GONE, badgeIcon)
        badgeIcon?.let { ViewProxy.setImageAlpha(it, 0f) }
        badgeIcon?.let { ViewProxy.setImageRotation(it, 1f) }
    }

    /**
     * fromGrade and toGrade become from_grade and to_grade; tabKey is passed as roma_page_key.
     */
    fun openTaskPage(fromGrade: Long, toGrade: Long, tabKey: String?) {
        // Falls back to false when the data channel is null or holds no value for the key.
        val mFrom = (dataChannel?.readValue(TrendingLiveEnterKey::class.java) as Boolean?) ?: false
        val appScheme = UrlBuilder8("aweme://roma_redirect/?")
            .addLongParam(fromGrade, "from_grade")
            .addLongParam(toGrade, "to_grade")
            .addStringParam("roma_group_key", "roma_schema_group_fans_level_main")
            .addStringParam("roma_page_key", tabKey)
            .addStringParam("show_entrance", "entrance")
            .addStringParam("live_fans_task_ab_test", if (FansClubTaskPageInitSetting.getValue()) "1" else "0")
            .addStringParam("is_enter_from_trendinglive", if (mFrom) "1" else "0")
            .addLongParam(EnterParams4.startWatchTime(), "start_watch_time")
            .addStringParam("trigger_type", "click")
            .addBooleanParam(FansClubTaskPanelOptSetting.getValue(), "live_fans_club_task_panel_opt")
            .addStringParam("roma_default_schema", FansClubTaskPageSchemaSetting.getValue())
            .addLongParam(System.currentTimeMillis(), "entrance_click_ts")
            .addStringParam("direct_source_page", "entrance")

        // Appends parameters derived from exitAnimating and currentAnimType to the scheme before
        // it is turned into a URL.
        FansClubUtils.addEntranceAnimationParams(appScheme, exitAnimating, currentAnimType)

        val fansClubInfo = ServiceLocator.getService(IFansClubService::class.java).getFansClubInfo()
        // The first field is true only when levelStatus is 2; a null fans-club info gives false
        // and an empty name.
        val data = FansTaskPageInitialData(
            fansClubInfo?.levelStatus == 2,
            fansClubInfo?.fansClubName ?: ""
        )
        val json = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, data)
        container?.context?.let { ctx ->
            ServiceLocator.getService(IHybridContainerService::class.java)
                .createSparkContext(ctx, appScheme.toUrl()) {
                    // The JSON is handed to the page as server data rather than being placed in
                    // the URL.
                    it.serverData = json
                }
        }
    }

}

/*
 * Drives a gift combo button. Each tap goes through sendGiftCombo, which checks the balance,
 * counts the tap, reports a show event once per session, picks a progress-bar type and bubble
 * visibility, and restarts the enter or repeat animation, whose end runs the countdown callback.
 * There are two layouts: when the V2 or exp2 setting is on, a GiftComboAnimator helper drives
 * everything and the classic child views stay null; otherwise a layout is inflated and its views
 * are animated directly. comboCount, longPressComboCount, endReason and clickReportPending are
 * shared session state that sendGiftCombo writes, reportComboClick reads, and release reports and
 * then resets.
 */
package app.ui

import Y.ARunnableS66S0300000_26
import Y.ARunnableS92S0200000_26
import Y.ARunnableS98S0100000_13
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import com.bytedance.android.live.gift.GiftGalleryExtra
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveComboButtonV2Setting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftComboNumberOptSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS45S0200100_26
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS553S0100000_26
import org.json.JSONObject
import webcast.data.BagItem

/**
 * Implements ComboButtonView; in V2 mode the helper reaches back into this view through host
 * methods such as currentComboCount and getViewContext.
 */
class GiftComboView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), ComboButtonView {
    var comboView: View? = null;
    var titleTextView: ScalableTextView2? = null;
    /**
     * Taps in the current session, long-press taps included; zero means no session is running,
     * which is what makes sendGiftCombo run its first-tap checks.
     */
    var comboCount: Int = 0
    var lastComboCount: Int = 0
    var comboAnimator: AnimatorSet? = null
    /**
     * Zero selects the enter animation in sendGiftCombo; only the repeat branch there writes this
     * field, setting it to 1.
     */
    var animPhase: Int = 0
    var giftViewContainer: GiftViewContainer? = null;
    var countBarView: ComboCountdownView? = null;
    var comboNumberView: ComboProgressAnimationView? = null;
    /**
     * Subset of comboCount that came from long presses; reportComboClick counts plain clicks as
     * comboCount minus this.
     */
    var longPressComboCount: Int = 0
    /**
     * Non-null only when LiveComboButtonV2Setting or LiveGiftComboNumberOptSetting.exp2 is on; in
     * that case the classic views below are never looked up and stay null.
     */
    var comboViewHelper: GiftComboAnimator? = null;
    /**
     * Switching to FAST hides the classic number view; other values leave it alone, so switching
     * back does not show it again. FAST also makes release skip the classic reset and makes
     * sendGiftCombo choose bubble visibility from the V2 setting.
     */
    var animationType: AnimationType8 = AnimationType8.NORMAL
        set(value) {
            field = value
            when (value) {
                AnimationType8.FAST -> {
                    if (this.comboNumberView != null) {
                        this.comboNumberView?.gone()
                    }
                }
                else -> {
                }
            }
        }
    /**
     * Resolved again on every tap; any value but NONE lengthens the countdown from 2000 ms to 3000
     * ms and the number display from 1800 ms to 2800 ms.
     */
    var comboProgressBarType: ComboType = ComboType.NONE;
    private val countDownDuration get() = if (this.comboProgressBarType != ComboType.NONE) 3000L else 2000L
    /**
     * Set when the show event is reported and cleared by reportComboClick, so a session sends at
     * most one show event and one click event.
     */
    var clickReportPending: Boolean = false;
    var comboScene: String = "others"
    var giftId: Long = 0L
    /**
     * When true, hiding the view does not send the click report; release still sends it.
     */
    var endOnHide: Boolean = false
    var receiverId: Long = 0L;
    var endReason: EndReason = EndReason.OTHERS;
    /**
     * Random for each instance and appended to delayed-task keys, so two combo views never cancel
     * each other's tasks.
     */
    val comboId: String = UuidUtil.randomUuid()
    /**
     * Created once per view with a listener that holds this view; sendGiftCombo starts it on every
     * tap.
     */
    val perfMonitor: PerformanceMonitor5 =
        (ServiceLocator26.get(IHostPerformanceMonitor::class.java))
            .createMonitor("gift_combo")
            .apply { addListener(ComboPerformanceListener(this@GiftComboView)) }
    /**
     * Holds the encouragement flags that reportComboClick turns into metrics and release clears.
     */
    override val comboNumberOptManager: ComboNumberManager = ComboNumberManager(
        context,
        LiveComboButtonV2Setting.enable(),
        AwS553S0100000_26(this, 855),
        AwS553S0100000_26(this, 287)
    )

    init {
        // With either setting on, nothing is inflated, so comboView and titleTextView stay null
        // and the classic animation branches in sendGiftCombo and startCountDown do nothing.
        if (LiveComboButtonV2Setting.enable() || LiveGiftComboNumberOptSetting.exp2()) {
            this.comboViewHelper = GiftComboAnimator(this)
        } else {
            inflate(context, R.layout.fz4, this)

            this.comboView = this.findViewById(R.id.dxo);
            this.titleTextView = this.findViewById(R.id.dyb);
            titleTextView?.text = DisplayUtils3.getStringResource(R.string.nkl)
            this.giftViewContainer = this.findViewById(R.id.dya);
            this.countBarView = this.findViewById(R.id.dy3);
            this.comboNumberView = this.findViewById(R.id.dy6)
            // The number view gets this view's own manager instance, the same one that
            // reportComboClick reads and release clears.
            this.comboNumberView?.setComboNumberOptManager(this.comboNumberOptManager)

            val fixedSizeFrameLayout = this.findViewById<FixedSizeFrameLayout>(R.id.dy4)
            fixedSizeFrameLayout.setEnableSizeChange(true)
            fixedSizeFrameLayout.setEnableFixedSize(false)

            // Weight 700 is applied first; the italic call then keeps that typeface and adds the
            // italic style on top of it.
            TextStyleHelper.applyTypeface(700, titleTextView)
            titleTextView?.let {
                it.setTypeface(it.typeface, Typeface.ITALIC)
            }
        }
    }

    /**
     * Listeners are removed before cancel because AnimatorSet.cancel also delivers onAnimationEnd,
     * which would otherwise run the countdown callback of the combo being replaced.
     */
    fun cancelAnimations() {
        if (this.comboAnimator?.isRunning == true) {
            this.comboAnimator?.removeAllListeners()
            this.comboAnimator?.cancel()
        }
        this.comboAnimator = null
        this.comboView?.animate()?.cancel()
        // These three keys match the ones posted by startCountDown and sendGiftCombo; the helper's
        // appear key uses its own sessionId and is not cancelled here.
        ComboViewHelper.cancelAnimDelay("combo_enter_anim_" + this.comboId)
        ComboViewHelper.cancelAnimDelay("combo_countdown_anim_" + this.comboId)
        ComboViewHelper.cancelAnimDelay("combo_anim_" + this.comboId)
    }

    override val view: View
        get() {
            // The layout is inflated into this view, and because View.inflate with a non-null root
            // returns the root, this view itself is returned.
            val inflate = inflate(this.context, R.layout.fz5, this);
            return inflate;
        }

    override fun currentComboCount(): Int {
        return this.comboCount
    }

    /**
     * True only for a one-click-title gift opened from lynx with a non-zero sponsor count, outside
     * FAST mode; sendGiftCombo then adds the whole leftCountToSponsor in one step instead of
     * adding one.
     */
    fun isOneClickTitleLynx(giftGalleryExtra: GiftGalleryExtra?, comboFrom: String?): Boolean {
        return (null != giftGalleryExtra)
                && giftGalleryExtra.isOneClickTitle
                && "lynx" == comboFrom
                && 0 != giftGalleryExtra.leftCountToSponsor.toInt()
                && this.animationType != AnimationType8.FAST
    }

    fun reportComboClick() {
        // The pending flag is cleared before the count check, so a one-tap session clears it
        // without reporting.
        if (!this.clickReportPending) {
            return;
        }
        this.clickReportPending = false
        // A single tap is not reported as a combo; only counts of 2 or more send the click event.
        if (this.comboCount <= 1) {
            return;
        }

        // The balance is checked again at report time, so a session that ran out of diamonds
        // partway through ends with COIN_INSUFFICIENT.
        if (!ComboViewHelper.canSendGiftWithDiamonds(this.giftId)) {
            this.endReason = EndReason.COIN_INSUFFICIENT;
        }
        // Values are copied to locals before the JSON is built; release resets the fields only
        // after this method returns.
        val giftId = this.giftId
        val comboScene = this.comboScene
        val comboCount = this.comboCount
        val longPressCount = this.longPressComboCount
        val receiverId = this.receiverId
        val endReasonValue = this.endReason.value
        val optManager = this.comboNumberOptManager
        val isScoreSurpassed = optManager.isScoreSurpassed
        val isPkScoreSurpassed = optManager.isPkScoreSurpassed
        val isNumTargetReached = optManager.isNumTargetReached

        val params = JSONObject()
        val metrics = JSONObject()
        val extra = JSONObject()
        GiftLogHelper.fillCommonParams(params, extra, LogSessionProvider.get(), System.currentTimeMillis())
        GiftLogExtras.append(extra)
        val gift = GiftManager.inst().findGiftById(giftId)
        if (gift != null) {
            GiftLogHelper.fillGiftParams(gift, 0L, params, extra)
        }
        GiftLogHelper.fillGiftExtraParams(params, metrics, gift)
        params.put("combo_scene", comboScene)
        params.put("has_long_press", if (longPressCount > 0) "1" else "0")
        params.put("combo_count", comboCount)
        params.put("end_reason", endReasonValue)
        params.put("send_gift_scene", GiftSendContext.getSendGiftScene().desc)
        params.put("to_user_type", if (GiftSendContext.isGuest(receiverId)) "guest" else "anchor")
        metrics.put("long_press_combo_cnt", longPressCount)
        // Example: 7 taps, 3 of them long presses, give click_combo_cnt 4 and combo_cnt 7.
        metrics.put("click_combo_cnt", comboCount - longPressCount)
        metrics.put("combo_cnt", comboCount)
        val encourageTriggered: Int
        // Branch order: with no flag set, nothing is added. A PK surpass takes precedence and
        // writes is_score_surpass 1. Otherwise the score flag writes the same strategy with
        // is_score_surpass 0, and the number target alone writes normal_gift_num_target. Any set
        // flag marks the encourage trigger.
        if (!isScoreSurpassed && !isPkScoreSurpassed && !isNumTargetReached) {
            encourageTriggered = 0
        } else if (isPkScoreSurpassed) {
            metrics.put("strategy", "pk_score_surpass")
            encourageTriggered = 1
            metrics.put("is_score_surpass", 1)
        } else {
            encourageTriggered = 1
            if (isScoreSurpassed) {
                metrics.put("strategy", "pk_score_surpass")
                metrics.put("is_score_surpass", 0)
            } else {
                metrics.put("strategy", "normal_gift_num_target")
            }
        }
        metrics.put("is_text_encourage_trigger", encourageTriggered)
        // The same params, extra and metrics feed the click event, the monitor event and, when
        // triggered, the encourage event.
        val clickEvent = LiveLog.event("livesdk_gift_combo_click")
        clickEvent.prepare()
        clickEvent.putAll(params)
        clickEvent.putAll(extra)
        clickEvent.putAll(metrics)
        clickEvent.report()
        GiftMonitor.monitorEvent("ttlive_gift_combo_click", params, metrics, extra)
        if (encourageTriggered != 0) {
            val encourageEvent = LiveLog.event("livesdk_combo_encourage_trigger")
            encourageEvent.prepare()
            encourageEvent.putAll(params)
            encourageEvent.putAll(extra)
            encourageEvent.putAll(metrics)
            encourageEvent.report()
        }
    }

    fun release() {
        Logger26.info("LiveNewSendGiftAnimationView", "release")
        // This must run before the counters are reset, because the report reads comboCount,
        // longPressComboCount and endReason.
        this.reportComboClick()
        this.comboCount = 0
        this.longPressComboCount = 0;
        this.endReason = EndReason.OTHERS;

        // V2 path: the helper is returned to its not-yet-appeared state, and each sub-animation is
        // cancelled so the next tap starts again from the appear step.
        this.comboViewHelper?.let { h ->
            h.appearState = 0
            h.resetAppear()
            h.resetCountdown()
            h.resetButtons()
            h.resetNumber()
            // The ring animator is read through its class, so it is shared; release cancels and
            // clears it no matter which view started it.
            GiftComboRingAnimator.currentAnim?.let { a ->
                if (a.isRunning()) a.cancel()
                GiftComboRingAnimator.currentAnim = null
            }
            // Ripples are cleared at once, and a runnable holding the progress view is posted to
            // that view's queue.
            h.progressView?.let { pv ->
                pv.ripples.clear()
                HandlerHook.viewPost(pv, ARunnableS98S0100000_13(pv, 301))
            }
            h.buttonViewRef?.let { bv ->
                bv.alphaAnimator?.let {
                    if (it.isRunning()) {
                        it.cancel()
                        bv.alphaAnimator = null
                    }
                }
                bv.scaleAnimator?.let {
                    if (it.isRunning()) {
                        it.cancel()
                        bv.scaleAnimator = null
                    }
                }
                bv.buttonView?.reset()
                bv.buttonView?.setViewAlpha(0f)
            }
            h.ringView?.resetAttributes()
            h.numberViewRef?.let { nv ->
                nv.scaleAnim?.let {
                    if (it.isRunning()) {
                        it.cancel()
                        nv.scaleAnim = null
                    }
                }
                nv.alphaAnim?.let {
                    if (it.isRunning()) {
                        it.cancel()
                        nv.alphaAnim = null
                    }
                }
                nv.slideAnim?.let {
                    if (it.isRunning()) {
                        it.cancel()
                        nv.slideAnim = null
                    }
                }
                nv.fadeView?.let { fv -> fv.setViewAlpha3(0f) }
                // Clearing this makes the width step in sendGiftCombo recompute the width from the
                // digit count on the next tap.
                nv.lastUiData = null
            }
            h.setComboScale(1.0f, true)
        }

        // In FAST mode release stops after the helper reset, so the classic views, the animators
        // and the opt manager flags are left as they are.
        if (this.animationType == AnimationType8.FAST) {
            return
        }

        this.cancelAnimations();
        // ViewChangeHook.onChange is called before each scale write, once per property.
        ViewChangeHook.onChange(this)
        this.scaleX = 1.0f;
        ViewChangeHook.onChange(this)
        this.scaleY = 1.0f;
        this.comboView?.let { it.setViewAlpha2(0.0f) }
        // The container's subscription is disposed first, then a runnable holding the container is
        // posted to its queue.
        this.giftViewContainer?.let { c ->
            c.disposable?.dispose()
            HandlerHook.viewPost(c, ARunnableS98S0100000_13(c, 297))
        }
        this.countBarView?.let { bar ->
            bar.disposable?.dispose()
            // The removal point is recorded with the checker before the bar's children are
            // removed.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(bar, null)
            bar.removeAllViews()
        }
        this.comboNumberView?.let { v -> v.resetProgress(); v.resetCount(); v.cancelAfterSponsorAnimation() }
        // The flags are cleared after reportComboClick has already read them, so the next session
        // starts with no encouragement state.
        val optManager = this.comboNumberOptManager
        optManager.encourageData = null
        optManager.isScoreSurpassed = false
        optManager.isEncourageShown = false
        optManager.isPkScoreSurpassed = false
        optManager.isNumTargetReached = false
    }

    /**
     * Classic path: the number view is shown or hidden. Helper path: its number view toggles
     * between VISIBLE and INVISIBLE only when numberAnimEnabled actually changes, so repeating the
     * same value does nothing; VisibilityHook receives the old and new values.
     */
    fun setBubbleVisible(isVisible: Boolean) {
        if (isVisible) {
            this.comboNumberView.visible()
        } else {
            this.comboNumberView.hide()
        }
        this.comboViewHelper?.let { h ->
            if (h.numberAnimEnabled != isVisible) {
                h.numberAnimEnabled = isVisible
                h.numberViewRef?.let { nv ->
                    val newVisibility = if (isVisible) View.VISIBLE else View.INVISIBLE
                    val oldVisibility = nv.visibility
                    nv.visibility = newVisibility
                    VisibilityHook.onChanged(oldVisibility, newVisibility, nv)
                }
            }
        }
    }

    /**
     * Existing animations are cancelled first so an earlier countdown cannot fire. Without a
     * classic combo view nothing is scheduled, and onCountDownEnded is not run from here.
     */
    fun startCountDown(duration: Long, onCountDownEnded: Runnable) {
        this.cancelAnimations()
        if (this.comboView == null) {
            return;
        }

        // When isAnimEnabled returns true, the callback is posted under the countdown key after
        // duration ms instead of animating; cancelAnimations removes it by the same key.
        if (ComboViewHelper.isAnimEnabled(this.context)) {
            ComboViewHelper.postAnimDelay(
                "combo_countdown_anim_" + comboId,
                duration, null, AwS553S0100000_26(onCountDownEnded, 857)
            )
            return;
        }
        this.comboAnimator = AnimatorSet()
        // One full turn from 0 to 360 degrees over duration ms; the end listener runs
        // onCountDownEnded when the set finishes.
        val scale = ObjectAnimator.ofFloat(this.comboView, ROTATION, *floatArrayOf(0.0f, 360.0f))
        this.comboAnimator?.playTogether(scale)
        this.comboAnimator?.duration = duration
        this.comboAnimator?.addListener(RunnableAnimEndListener(onCountDownEnded));
        this.comboView?.clearAnimation()
        this.comboAnimator?.start()
    }

    override fun getViewContext(): Context {
        return this.context
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // INVISIBLE and GONE both count as hidden; becoming VISIBLE does nothing extra.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            if (this.comboViewHelper != null) {
                Logger26.info(
                    "ComboViewHelperV2",
                    "dismissLongPressBubble: isLongPressBubbleShowing ${ComboViewHelper.isLongPressBubbleShowing}"
                )
                // With the bubble flag set, the guide is dismissed outright; otherwise it is
                // dismissed only if GuideManager reports it as showing.
                if (!ComboViewHelper.isLongPressBubbleShowing) {
                    if (GuideManager.isShowing()) {
                        GuideManager.dismiss(GuideType4.GIFT_COMBO_LONG_PRESS)
                    }
                } else {
                    GuideManager.dismiss(GuideType4.GIFT_COMBO_LONG_PRESS)
                }
            }
            // Hiding ends the session's click report unless endOnHide is set; the pending flag
            // cleared there keeps a later release from reporting again until the next show event.
            if (!this.endOnHide) {
                this@GiftComboView.reportComboClick()
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0

        /**
         * 处理一次连击送礼：检查余额、更新连击数、上报展示埋点并播放连击动画
         */
        @JvmStatic
        fun sendGiftCombo(
            view: GiftComboView,
            startRunnable: Runnable,
            zeroComboBalanceRunnable: Runnable,
            giftId: Long,
            supportRipple: Boolean?,
            enable: String?,
            comboFrom: String?,
            giftSelectedFrom: String?,
            sendToViewDuration: Long,
            receiverId: Long? = null,
            galleryExtra: GiftGalleryExtra? = null,
            giftSource: GiftSource2? = null,
            goal: GiftGoal? = null,
            canReport: Boolean = false,
            callback: GiftProgressHandler? = null,
            isLongPress: Boolean,
            endOnHide: Boolean = false
        ) {
            // Per-tap fields are overwritten on every call, so the last tap's gift and receiver
            // win; a null receiverId is stored as 0.
            view.giftId = giftId
            view.receiverId = receiverId ?: 0L
            view.endOnHide = endOnHide
            // The balance is checked only on the first tap, when comboCount is 0; later taps in
            // the session skip it, and reportComboClick checks again at the end.
            if (view.comboCount == 0 && !ComboViewHelper.canSendGiftWithDiamonds(giftId)) {
                // 余额不足时，背包里有可用的同款礼物才能继续连击
                @Suppress("UNCHECKED_CAST")
                val bagList = DataChannelGlobal.instance.get(BackpackDataKey::class.java) as List<BagItem>?
                val bagItem = bagList?.firstOrNull { item ->
                    item.itemType == 100 && item.itemId == giftId && item.available
                }
                // If no available bag item of type 100 matches this gift, the session ends before
                // any counting: endReason is set and zeroComboBalanceRunnable runs instead of
                // startRunnable.
                if (bagItem == null) {
                    view.endReason = EndReason.COIN_INSUFFICIENT
                    zeroComboBalanceRunnable.run()
                    return
                }
            }

            // This single callback is the completion action handed to every animation path below,
            // wrapped differently for each path.
            val onCountDownEnded = AwS420S0200000_26(view, startRunnable, 129)

            // The sponsor rate is stored on the first tap only, as the string form of currentCount
            // divided by currentCount plus leftCountToSponsor; for example, 3 and 7 give "0.3",
            // and both at zero give "NaN".
            if (view.comboCount == 0) {
                val sponsorInfo: Gift.GiftSponsorInfo? = GalleryUtils.getSponsorInfo(giftId, null);
                if (null != sponsorInfo) {
                    val currentCount = sponsorInfo.currentCount
                    GalleryUtils.sponsorRateMap.put(
                        giftId,
                        (currentCount * 1.0f / (currentCount + sponsorInfo.leftCountToSponsor)).toString()
                    )
                }
            }
            view.comboProgressBarType = ComboViewHelper.resolveComboType(
                giftId, goal, receiverId, canReport, galleryExtra, supportRipple, giftSelectedFrom, giftSource
            )
            // live_stream with a pin_card selection gives livegoal_pin_card, and other live_stream
            // taps give live_room_combo; any other style uses comboFrom, or "others" when that is
            // null.
            view.comboScene = if (enable == "live_stream") {
                if (giftSelectedFrom == "pin_card") "livegoal_pin_card" else "live_room_combo"
            } else comboFrom ?: "others"
            DownloadManager.lastSendUptimeMs = SystemClock.uptimeMillis()
            // Runs once per session: the flag stays set until reportComboClick clears it, and taps
            // with a null comboFrom never report.
            if (!view.clickReportPending && comboFrom != null) {
                view.clickReportPending = true
                val comboScene = view.comboScene
                // comboCount is incremented later in this method, so the show event reports the
                // count this tap will produce, for example 1 on the first tap.
                val count = view.comboCount + 1
                val toUserId = view.receiverId
                val context = view.context
                // 系统动画缩放全部为 0 时视为关闭了动画
                val animationsDisabled = if (context != null) {
                    // Each scale defaults to 1.0 when unset; animations count as disabled only
                    // when all three scales are exactly 0.
                    val animatorScale =
                        Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                    val transitionScale =
                        Settings.Global.getFloat(context.contentResolver, "transition_animation_scale", 1.0f)
                    val windowScale =
                        Settings.Global.getFloat(context.contentResolver, "window_animation_scale", 1.0f)
                    animatorScale == 0.0f && transitionScale == 0.0f && windowScale == 0.0f
                } else {
                    false
                }
                val params = JSONObject()
                val metrics = JSONObject()
                val extra = JSONObject()
                GiftLogHelper.fillCommonParams(params, extra, LogSessionProvider.get(), System.currentTimeMillis())
                GiftLogExtras.append(extra)
                val gift = GiftManager.inst().findGiftById(giftId)
                if (gift != null) {
                    GiftLogHelper.fillGiftParams(gift, 0L, params, extra)
                }
                GiftLogHelper.fillGiftExtraParams(params, metrics, gift)
                params.put("combo_style", enable)
                params.put("combo_from", comboFrom)
                params.put("combo_scene", comboScene)
                params.put("combo_count", count)
                params.put("send_gift_scene", GiftSendContext.getSendGiftScene().desc)
                params.put("to_user_type", if (GiftSendContext.isGuest(toUserId)) "guest" else "anchor")
                params.put("animations_enabled", !animationsDisabled)
                metrics.put("send_to_combo_view_duration", sendToViewDuration)
                metrics.put("combo_show_to_click_time", 0L)
                val showEvent = LiveLog.event("livesdk_gift_combo_view_show")
                showEvent.prepare()
                showEvent.putAll(params)
                showEvent.putAll(extra)
                showEvent.putAll(metrics)
                showEvent.report()
                GiftMonitor.monitorEvent("ttlive_gift_combo_view_show", params, metrics, extra)
            }
            // In the one-click title case the count jumps by leftCountToSponsor (0 plus 5 gives
            // 5), the tap counts as a session's first whatever the count, and long presses are not
            // tallied.
            val isZeroGalleryCount = view.isOneClickTitleLynx(galleryExtra, comboFrom)
            val isFirstCombo: Boolean
            if (isZeroGalleryCount) {
                view.comboCount = view.comboCount + (if (null != galleryExtra) galleryExtra.leftCountToSponsor.toInt() else 0)
                isFirstCombo = true
            } else {
                view.comboCount = view.comboCount + 1
                if (isLongPress) {
                    view.longPressComboCount++
                }
                // Otherwise only the tap that brings the count to 1 is the first, and that tap
                // gets a new request id.
                isFirstCombo = view.comboCount == 1
            }
            if (isFirstCombo) {
                GiftSendHelper2.lastRequestId = GiftSendHelper2.generateRequestId()
            } else {
                val nextId = GiftSendHelper2.lastRequestId
                // On later taps the stored request id is reused, so the session keeps its id and
                // comboCount keeps climbing. Only a differing id would restart comboCount at 1.
                if (GiftSendHelper2.lastRequestId != nextId) {
                    GiftSendHelper2.lastRequestId = nextId
                    view.comboCount = 1
                }
            }
            // The count after this tap is stored in a global snapshot.
            GiftSendHelper2.comboCountSnapshot = view.comboCount
            view.perfMonitor.start()
            // Holds the countdown length passed to the repeat action; see countDownDuration, 3000
            // or 2000 ms.
            val countDown = ElapsedTime()
            val countDownDuration = view.countDownDuration
            countDown.element = countDownDuration
            // Phase 0 plays the enter animation (300 ms, growing to 1.1 and back); any other phase
            // plays the repeat animation (200 ms, shrinking to 0.95 and back). The enter branch
            // does not change animPhase here.
            if (view.animPhase == 0) {
                val enterAction = ARunnableS98S0100000_13(onCountDownEnded, 99)
                view.cancelAnimations()
                // Both branches need the classic views, so in helper mode neither the enter nor
                // the repeat animation runs here.
                if (view.comboView != null && view.titleTextView != null) {
                    // When isAnimEnabled returns true, the enter step is posted with a 300 ms
                    // delay under the enter key instead of building animators.
                    if (ComboViewHelper.isAnimEnabled(view.context)) {
                        ComboViewHelper.postAnimDelay(
                            "combo_enter_anim_" + view.comboId,
                            300L, null, AwS45S0200100_26(view, enterAction, countDownDuration, 5)
                        )
                    } else {
                        view.comboAnimator = AnimatorSet()
                        val comboScaleX = ObjectAnimator.ofFloat(view.comboView, View.SCALE_X, 1.0f, 1.1f, 1.0f)
                        val comboScaleY = ObjectAnimator.ofFloat(view.comboView, View.SCALE_Y, 1.0f, 1.1f, 1.0f)
                        val titleScaleX = ObjectAnimator.ofFloat(view.titleTextView, View.SCALE_X, 1.0f, 1.1f, 1.0f)
                        val titleScaleY = ObjectAnimator.ofFloat(view.titleTextView, View.SCALE_Y, 1.0f, 1.1f, 1.0f)
                        view.comboAnimator?.playTogether(comboScaleX, comboScaleY, titleScaleX, titleScaleY)
                        view.comboAnimator?.duration = 300L
                        view.comboAnimator?.interpolator = PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
                        // The end listener is given the wrapped callback and the countdown length
                        // for this tap.
                        view.comboAnimator?.addListener(ComboEnterAnimListener(view, enterAction, countDownDuration))
                        view.comboAnimator?.start()
                    }
                }
            } else {
                // Repeat path: the phase is written as 1, and the same cancel-then-start order as
                // the enter path is kept so the previous animator's listeners cannot run.
                view.animPhase = 1;
                val comboAction = ARunnableS66S0300000_26(view, onCountDownEnded, countDown, 9)
                view.cancelAnimations()
                if (view.comboView != null && view.titleTextView != null) {
                    if (ComboViewHelper.isAnimEnabled(view.context)) {
                        ComboViewHelper.postAnimDelay(
                            "combo_anim_" + view.comboId,
                            200L, null, AwS553S0100000_26(comboAction, 856)
                        )
                    } else {
                        view.comboAnimator = AnimatorSet()
                        val comboScaleX = ObjectAnimator.ofFloat(view.comboView, View.SCALE_X, 1.0f, 0.95f, 1.0f)
                        val comboScaleY = ObjectAnimator.ofFloat(view.comboView, View.SCALE_Y, 1.0f, 0.95f, 1.0f)
                        val titleScaleX = ObjectAnimator.ofFloat(view.titleTextView, View.SCALE_X, 1.0f, 0.95f, 1.0f)
                        val titleScaleY = ObjectAnimator.ofFloat(view.titleTextView, View.SCALE_Y, 1.0f, 0.95f, 1.0f)
                        view.comboAnimator?.playTogether(comboScaleX, comboScaleY, titleScaleX, titleScaleY)
                        view.comboAnimator?.duration = 200L
                        view.comboAnimator?.addListener(ComboAnimEndListener(comboAction))
                        // The rotation left by startCountDown is brought back to 0 over 150 ms,
                        // alongside the 200 ms squash, both on the same ease-in-out curve.
                        val rotateAnim = view.comboView?.animate()?.rotation(0.0f)?.setDuration(150L)
                        val interpolator = PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
                        rotateAnim?.setInterpolator(interpolator)
                        view.comboAnimator?.interpolator = interpolator
                        rotateAnim?.start()
                        view.comboAnimator?.start()
                    }
                }
            }
            // Each tap adds a new effect view to the container and posts a runnable holding both
            // views to the container's queue.
            view.giftViewContainer?.let { gc ->
                val effectView = ComboEffectView(gc.context)
                gc.addView(effectView)
                HandlerHook.viewPost(gc, ARunnableS92S0200000_26(effectView, gc, 58))
            }

            view.countBarView?.updateCombo(view.comboCount)
            // FAST mode shows the bubble only when the V2 button setting is on, and it skips the
            // per-type progress callback.
            if (view.animationType == AnimationType8.FAST) {
                if (LiveComboButtonV2Setting.enable()) {
                    view.setBubbleVisible(true)
                } else {
                    view.setBubbleVisible(false)
                }
            } else {
                when (view.comboProgressBarType) {
                    // The bubble stays hidden until the count passes the level-up count: with
                    // levelUpCount 10, taps 1 to 10 hide it and tap 11 shows it. A null giftSource
                    // gives 0, so the bubble shows from the first tap.
                    ComboType.LEVEL_UP -> {
                        val levelCount = (if (null != giftSource) giftSource.levelUpCount else 0L)
                            .toInt()
                        if (view.comboCount <= levelCount) {
                            view.setBubbleVisible(false)
                        } else {
                            view.setBubbleVisible(true)
                        }
                        callback?.invoke(
                            view.comboCount,
                            levelCount,
                            view.comboProgressBarType
                        )
                    }

                    // Always visible; the callback gets leftCountToSponsor as its target, or 0
                    // without gallery data.
                    ComboType.VAULT_EOY -> {
                        view.setBubbleVisible(true)
                        callback?.invoke(
                            view.comboCount,
                            if (null != galleryExtra) galleryExtra.leftCountToSponsor.toInt() else 0,
                            view.comboProgressBarType
                        )
                    }

                    // Same rule as LEVEL_UP, with leftCountToSponsor as the threshold; the
                    // comparison is done as Long, and only the callback value is converted to Int.
                    ComboType.GALLERY -> {
                        val sponsorCount = (galleryExtra?.leftCountToSponsor ?: 0L)
                        if (view.comboCount <= sponsorCount) {
                            view.setBubbleVisible(false)
                        } else {
                            view.setBubbleVisible(true)
                        }
                        callback?.invoke(
                            view.comboCount,
                            if (null != galleryExtra) galleryExtra.leftCountToSponsor.toInt() else 0,
                            view.comboProgressBarType
                        )
                    }

                    // The target is progressEnd minus progressStart of this gift's sub-goal, or 0
                    // without one. With a target of 10, a normal count of 10 hides the bubble and
                    // 11 shows it; in the one-click title case every count hides it, since lower
                    // counts fail the second test.
                    ComboType.LIVE_GOAL -> {
                        val subGoal: SubGoal? = goal?.findSubGoal(giftId)
                        val start: Long = subGoal?.progressStart ?: 0L
                        val end: Long = subGoal?.progressEnd ?: 0L
                        val maxCount = end - start
                        if (isZeroGalleryCount && view.comboCount >= maxCount) {
                            view.setBubbleVisible(false)
                        } else if (view.comboCount <= maxCount) {
                            view.setBubbleVisible(false)
                        } else {
                            view.setBubbleVisible(true)
                        }
                        callback?.invoke(
                            view.comboCount,
                            maxCount.toInt(),
                            view.comboProgressBarType
                        )
                    }

                    else -> {
                        view.setBubbleVisible(true)
                    }
                }
            }
            // True exactly when a sponsorable gallery gift (not one-click, not canReport) reaches
            // its sponsor count, for example leftCountToSponsor 5 and comboCount 5. That tap skips
            // the classic number display, while counts of 4 or 6 show it.
            val isCanNotBeSponsored =
                galleryExtra != null && galleryExtra.isGalleryGift && galleryExtra.canSponsor && !galleryExtra.isOneClickTitle && galleryExtra.leftCountToSponsor > 0
                        && view.comboCount == galleryExtra.leftCountToSponsor.toInt() && !canReport

            if (!isCanNotBeSponsored) {
                // The display lasts 200 ms less than the countdown: 2800 ms with a progress bar,
                // 1800 ms without.
                view.comboNumberView?.showCombo(
                    view.comboCount,
                    if (view.comboProgressBarType != ComboType.NONE) 2800L else 1800L,
                    false,
                    isZeroGalleryCount
                )
            }

            // Helper path, before the first appearance: a running appear animation is ended and
            // the scale animation played; otherwise the appear step is posted after 500 ms when
            // isAnimEnabled returns true, or an appear animator is created, started and stored.
            // Once appeared, each tap plays the scale animation.
            view.comboViewHelper?.let { h ->
                val wrappedAction = ARunnableS98S0100000_13(onCountDownEnded, 99)
                if (h.appearState == 0) {
                    val appearAnim = h.appearAnim
                    if (appearAnim != null && appearAnim.isRunning()) {
                        h.endAppearAnim()
                        h.playComboScaleAnim(wrappedAction, isLongPress)
                    } else if (ComboViewHelper.isAnimEnabled(h.host.getViewContext())) {
                        ComboViewHelper.postAnimDelay(
                            "new_combo_appear_anim_${h.sessionId}",
                            500L,
                            AwS407S0200000_13(h, wrappedAction, 85),
                            AwS540S0100000_13(h, 798)
                        )
                    } else {
                        val appear = ComboAnimators.create(AwS372S0200000_13(h, wrappedAction, 110))
                        appear.start()
                        h.appearAnim = appear
                    }
                } else {
                    h.playComboScaleAnim(wrappedAction, isLongPress)
                }
                h.numberViewRef?.let { nv ->
                    val count = h.host.currentComboCount()
                    val control = LiveGiftComboNumberOptSetting.isControl()
                    val defaultWidthDp = 40
                    // Control group: the width is reset to 40 dp only on the first tap, only if it
                    // differs, and the plain count is shown.
                    if (control) {
                        if (count == 1 && PixelUtils.toPx(UnitUtils.dp(defaultWidthDp)) != nv.width) {
                            val layoutParams = nv.layoutParams
                            if (layoutParams != null) {
                                layoutParams.width = PixelUtils.toPx(UnitUtils.dp(defaultWidthDp))
                                ViewChangeHook.onChange(nv)
                                nv.layoutParams = layoutParams
                                nv.requestLayout()
                            }
                        }
                        nv.numberText?.text = count.toString()
                    } else {
                        val optManager = nv.optManager
                        if (optManager != null) {
                            val uiData = optManager.buildUiData(count)
                            // A null result leaves the number view and lastUiData unchanged for
                            // this tap.
                            if (uiData != null) {
                                nv.numberText?.setTextSize(0, uiData.textSize)
                                val text = uiData.text
                                // Text from the manager replaces the number and brings its own
                                // width.
                                if (text != null) {
                                    nv.numberText?.text = text
                                    nv.updateWidth(uiData.width)
                                } else {
                                    nv.numberText?.text = uiData.number.toString()
                                    val lastUiData = nv.lastUiData
                                    // The width is recomputed only after a text entry or a reset,
                                    // so a run of plain numbers keeps its width. The steps use
                                    // currentNumber: below 10 gives 40 dp, 10 to 99 gives 46 dp,
                                    // 100 to 999 gives 61 dp, and 1000 or more gives 75 dp; for
                                    // example, 250 gives 61 dp.
                                    if (lastUiData == null || lastUiData.text != null) {
                                        // 按当前数字位数调整宽度
                                        val currentNumber = nv.currentNumber
                                        if (currentNumber >= 1000) {
                                            nv.updateWidth(PixelUtils.toPx(UnitUtils.dp(75)))
                                        } else if (currentNumber >= 100) {
                                            nv.updateWidth(PixelUtils.toPx(UnitUtils.dp(61)))
                                        } else if (currentNumber >= 10) {
                                            nv.updateWidth(PixelUtils.toPx(UnitUtils.dp(46)))
                                        } else {
                                            nv.updateWidth(PixelUtils.toPx(UnitUtils.dp(defaultWidthDp)))
                                        }
                                    }
                                }
                                // Stored so that the next tap knows whether the previous display
                                // was text.
                                nv.lastUiData = uiData
                            }
                        }
                    }
                }
            }
            // The combo sound is skipped whenever the downgrade check for the combo sound key
            // returns true.
            if (!GiftDowngradeManager.instance.checkDowngrade("live_gift_overload_downgrade_combo_sound_enable")) {
                ComboSoundPlayer.play(view.comboCount)
            }
        }
    }
}

package app.ui

import app.lambda.AnimationEndRunnable
import app.lambda.ScoreComparator
import app.lambda.TrayRunnable
import android.content.Context
import android.content.MutableContextWrapper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3CardEffectChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftFixTrayTagInCHxMGSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayHandlerRemoveFixSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveGiftTrayViewV2Opt
import com.bytedance.common.utility.Logger
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS553S0100000_26
import org.json.JSONObject

open class GiftTrayView(context: Context?) : BaseGiftTrayView(context) {
    var exitAnimator: SlotController2? = null
    var disposableTask: Disposable5? = null
    var comboIndex = 0
    @JvmField
    var displayCallback: GiftTrayListener? = null
    var slotController: SlotController2? = null
    var showTrayStartTime: Long = 0
    var comboAnimator: SlotController2? = null
    var critTextView: TextView? = null
    var critGroupView: ViewGroup? = null
    var rightTagGroup: ViewGroup? = null
    val dismissRunnable = TrayRunnable(this, 170)
    val critHideRunnable = TrayRunnable(this, 169)
    val aimCallbackImpl: GiftTrayEntryController = GiftTrayEntryController(this)
    val animationManagerLazy: LazyValue =
        LazyFactory2.lazy(AwS553S0100000_26(this, 799))
    var disposed = false
    var cachedView: View? = null

    override fun getGiftImage(m: GiftSendRecord): ImageModel = resolveGiftImage(m)

    override fun resolveStyle(isMultiHost: Boolean): GiftTrayStyle {
        return if (isMultiHost) GiftTrayStyle.MULTI_HOST_SMALL else GiftTrayStyle.ONE_HOST_MEDIUM_V3
    }

    override fun fillLocation(outLocation: IntArray) {
        val mirror = shouldMirrorIcon()
        if (mirror) {
            getGiftIconIv()?.getLocationOnScreen(outLocation)
            getGiftIconIv()?.let {
                outLocation[0] -= it.width
            }
            GiftTrayLogger.logMessage(
                "LiveGiftTrayViewV2",
                "mirror x" + outLocation[0] + " y" + outLocation[1]
            )
        } else {
            getGiftIconIv()?.getLocationOnScreen(outLocation)
            getGiftIconIv()?.let {
                outLocation[0] += it.width
            }
            GiftTrayLogger.logMessage(
                "LiveGiftTrayViewV2",
                "no mirror x" + outLocation[0] + " y" + outLocation[1]
            )
        }
    }

    override fun inflateLayout() {
        if (LiveGiftTrayViewV2Opt.enableCacheView()) {
            releaseCachedView()
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            removeAllViews()
            val instance = StaticInstanceHolder.instance
            val useLight = !instance.shouldUseAnimation(context) && instance.shouldUseLightTheme(context)
            // Reuse a pooled layout when one exists, otherwise inflate a fresh one
            val cached = ViewInflater6.instance.inflateCached(getCurrentStyle().getLayoutId())
            cachedView = cached
            if (cached != null) {
                val innerContext = cached.getContext()
                if (innerContext is MutableContextWrapper) {
                    innerContext.setBaseContext(
                        if (useLight) ContextThemeWrapper(getContext(), instance.getLightThemeOverlay()) else getContext()
                    )
                }
            } else {
                cachedView = if (useLight) {
                    val themed = ViewUtils5.getLayoutInflater(getContext())
                        .cloneInContext(ContextThemeWrapper(getContext(), instance.getLightThemeOverlay()))
                    ViewUtils5.inflate(themed, getCurrentStyle().getLayoutId(), this, false)
                } else {
                    ViewUtils5.inflate(
                        ViewUtils5.getLayoutInflater(getContext()),
                        getCurrentStyle().getLayoutId(),
                        this,
                        false
                    )
                }
                cachedView?.setTag(R.id.t3v, getCurrentStyle().getLayoutId())
            }
            addView(cachedView)
        } else {
            super.inflateLayout()
        }
    }

    override fun bindViews() {
        super.bindViews()
        // Weight 700 with italic style
        critTextView = findViewById<TextView?>(R.id.zt2)?.also { tv ->
            tv.setTypeface(TextStyleHelper.createTypefaceForSize(tv.textSize, 700, tv.context), 2)
        }
        critGroupView = findViewById<ViewGroup?>(R.id.ilc)?.also { rl ->
            ViewUtils5.setVisibility(8, rl)
        }
        findViewById<TextView?>(R.id.zt3)?.also { tv ->
            tv.setTypeface(TextStyleHelper.createTypefaceForSize(tv.textSize, 700, tv.context), 2)
        }
        rightTagGroup = findViewById(R.id.ild)
        ViewUtils.setGone(rightTagGroup)
    }

    override fun playAnimation(record: ResourcePair2, view: View?) {
        val target: View = view ?: this
        Logger26.debug(
            "LiveGiftTrayViewV2",
            "playAnimation " + record.assetConfig
        )
        if (disposed) return

        when (record.assetConfig) {
            GiftAssetConfig.ENTER -> {
                showTrayStartTime = System.currentTimeMillis()
                getHandler()?.let { h ->
                    ViewUtils5.postDelayed(600000, h, dismissRunnable)
                }
                setGiftMessage(record.resource)
                comboIndex = 0
                positionView(-ScreenUtils3.statusBarHeight(getContext()))
                getGiftTrayAnimationManager().playAnimation(
                    record.resource,
                    getDataChannel(),
                    GiftTrayAnimationType.ENTRY,
                    null
                )
                ViewUtils5.setAlpha(target, 1f)
                if (getCombLayoutView() != null) {
                    if (!CombGiftManager.isCombEligible(getGiftMsg())) {
                        ViewUtils.setInvisible(getCombLayoutView())
                        return
                    }
                    ViewUtils.setGone(getCombLayoutView())
                }
            }

            GiftAssetConfig.COMBO -> {
                setGiftMsg(record.resource)
                updateCombText(getGiftMsg()?.getComboValue().toString())
                val anchor = getCombLayoutView() ?: getCombCountTv()
                if (anchor != null) {
                    getGiftTrayAnimationManager().playAnimation(
                        record.resource,
                        getDataChannel(),
                        GiftTrayAnimationType.COMB,
                        anchor
                    )
                }
                if (LiveGiftFixTrayTagInCHxMGSetting.isEnable()) {
                    if (DiamondRule.matches(getGiftMsg()) &&
                        !isHidden(getGiftMsg(), getDataChannel())
                    ) {
                        val crit = critGroupView
                        if (crit == null || crit.visibility == View.VISIBLE) {
                            ViewUtils.setGone(rightTagGroup)
                        } else {
                            ViewUtils.setGone(getRightTagTextView())
                            ViewUtils.setVisible(rightTagGroup)
                        }
                    } else {
                        ViewUtils.setGone(rightTagGroup)
                    }
                } else if (DiamondRule.matches(getGiftMsg()) &&
                    !isBlocked(getGiftMsg(), getDataChannel())
                ) {
                    val crit = critGroupView
                    if (crit == null || crit.visibility == View.VISIBLE) {
                        ViewUtils.setGone(rightTagGroup)
                    } else {
                        ViewUtils.setVisible(rightTagGroup)
                    }
                } else {
                    ViewUtils.setGone(rightTagGroup)
                }
                showCriticalStrike()
                scheduleCriticalCheck()
            }

            GiftAssetConfig.EXIT -> {
                getHandler()?.removeCallbacks(dismissRunnable)
                getGiftMsg()?.criticalStrikes?.let {
                    ListUtils14.removeMatching(
                        it,
                        AFwS261S0000000_26.`get$arr$`(181),
                        true
                    )
                }
                val durationMs = System.currentTimeMillis() - showTrayStartTime
                BadgeDefaultsHolder.instance.reportDuration(
                    getIndex(),
                    getGiftMsg(),
                    durationMs,
                    false,
                    false
                )
                runExitAnimation(record.resource, getDataChannel(), null)
            }

            else -> {}
        }
    }

    fun scheduleCriticalCheck() {
        getGiftMsg()?.let {
            if (it.giftType == 3) {
                getHandler()?.let { h ->
                    ViewUtils5.postRunnable(h, TrayRunnable(this, 171))
                }
            }
        }
    }

    fun releaseCachedView() {
        if (!LiveGiftTrayViewV2Opt.enableCacheView()) return
        cachedView?.let { v ->
            getGiftIconIv()?.let { iv ->
                ViewUtils5.clearIconListener(iv, null)
            }
            getNickNameView()?.let { tv ->
                ViewUtils5.clearTextListener(tv, null)
            }
            getGiftDescriptionView()?.let { tv ->
                ViewUtils5.clearTextListener(tv, null)
            }
            getCombCountTv()?.let { tv ->
                ViewUtils5.clearCombListener(tv, null)
            }
            getRightTagTextView()?.let { tv ->
                ViewUtils5.clearTextListener(tv, null)
            }
            findViewById<View>(R.id.b_3)?.let { c ->
                ViewUtils5.clearViewListener(null, c)
            }
            val parent = v.getParent()
            if (parent is ViewGroup) {
                ViewUtils5.removeView(cachedView, parent as ViewGroup)
            }
            // Hand the view back to the pool under the layout id it was inflated from
            val tagId = v.getTag(R.id.t3v)
            if (tagId is Int) {
                val tracker = LiveTrackerFactory.createTracker("ttlive_gift_tray_view")
                ViewInflater6.instance.recycle(tagId.toInt(), v, tracker)
            }
            cachedView = null
        }
    }

    fun updateAimAnimation(animate: Boolean) {
        val style = getCurrentStyle()
        if (GiftTrayStyle.isMultiHostSmall(style)) {
            ViewUtils.setVisible(getGiftIconIv())
            getRightTagTextView()?.setText(RightTagViewUtils.getGiftText(true))
            ViewUtils.setVisible(getRightTagTextView())
            displayCallback?.onGiftShown(getGiftMsg())
            return
        }
        getGiftTrayAnimationManager().currentAnimator = RightTagViewUtils.createShowAnimator(
            getRightTagTextView(),
            animate,
            getCurrentStyle(),
            getGiftMsg(),
            getGiftIconIv(),
            getCombCountTv(),
            getCombMultiple(),
            displayCallback,
            getAimCallback()
        )
    }

    fun showCriticalStrike() {
        val skip: Boolean = if (LiveGiftFixTrayTagInCHxMGSetting.isEnable()) {
            isSpecial(getGiftMsg()) && isSameUser(getDataChannel(), getGiftMsg()?.user)
        } else {
            isSpecial(getGiftMsg()) || isSameUser(getDataChannel(), getGiftMsg()?.user)
        }
        if (skip) return

        Logger.i("BAGS", "try show critical at combo " + getGiftMsg()?.comboCount)
        getGiftMsg()?.let { gift ->
            if (gift.criticalStrikes.isNotEmpty()) {
                if (!LinkMicUtils2.isLiveStarted()) {
                    gift.criticalStrikes.clear()
                    getHandler()?.removeCallbacks(critHideRunnable)
                    if (LiveGiftFixTrayTagInCHxMGSetting.isEnable()) {
                        if (isHidden(getGiftMsg(), getDataChannel())) {
                            getRightTagTextView()?.let { ViewUtils.setVisible(it) }
                            ViewUtils.setGone(rightTagGroup)
                        } else if (DiamondRule.matches(getGiftMsg())) {
                            getRightTagTextView()?.let { ViewUtils.setGone(it) }
                            ViewUtils.setVisible(rightTagGroup)
                        } else if (isBlocked(getGiftMsg(), getDataChannel())) {
                            getRightTagTextView()?.let { ViewUtils.setVisible(it) }
                            ViewUtils.setGone(rightTagGroup)
                        }
                    } else if (isBlocked(getGiftMsg(), getDataChannel())) {
                        getRightTagTextView()?.let { ViewUtils.setVisible(it) }
                    }
                    return
                }

                // First strike tier whose threshold the current combo count has reached
                val sorted = ListUtils17.sortedList(ScoreComparator(21), gift.criticalStrikes)
                var next: CriticalStrikeInfo? = null
                for (info in sorted) {
                    if (gift.comboCount >= info.threshold) {
                        next = info
                        break
                    }
                }
                if (next != null && next.multiplier > 1) {
                    if (isBlocked(getGiftMsg(), getDataChannel())) {
                        getRightTagTextView()?.let { ViewUtils.setGone(it) }
                    }
                    critTextView?.text =
                        DisplayUtils3.getStringFormatted(R.string.nf4, next.multiplier)
                    critTextView?.let { tv ->
                        tv.paint?.let { paint ->
                            val width = paint.measureText(
                                DisplayUtils3.getStringFormatted(
                                    R.string.nf4,
                                    next.multiplier
                                )
                            )
                            if (width != 0.0f) {
                                val total = findViewById<View>(R.id.bk6).measuredWidth +
                                    DisplayUtils3.dpToPx(24.0f).toInt() +
                                    DisplayUtils3.dpToPx(36.0f).toInt() +
                                    width
                                Logger26.info(
                                    "MaxLength",
                                    "gift tray width over screen giftTrayViewWidth = $total"
                                )
                                if (total >= DisplayUtils3.getScreenWidth()) {
                                    GiftTrayLogger.logMessage(
                                        "BAGS",
                                        "gift tray width over screen giftTrayViewWidth = $total"
                                    )
                                    val maxW = DisplayUtils3.dpToPx(86f).toInt()
                                    val over = (total - DisplayUtils3.getScreenWidth()).toInt()
                                    val newMax = maxW - over
                                    findViewById<TextView>(R.id.u2n).maxWidth = newMax
                                }
                            }
                        }
                    }
                    ViewUtils.setGone(rightTagGroup)
                    findViewById<AppCompatImageView>(R.id.k3p)
                        .setImageResource(getIconRes(next.iconType))
                    critGroupView?.let { rl ->
                        ViewUtils5.setVisibility(0, rl)
                    }
                    critGroupView?.let { rl ->
                        ViewUtils5.setGroupAlpha(rl, 1f)
                    }
                    val interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                    var top2State: Any? = null
                    getDataChannel()?.let { ch ->
                        top2State = ch.cd0(BattleTop2CardEffectChannel::class.java)
                    }
                    var top3State: Any? = null
                    getDataChannel()?.let { ch ->
                        top3State = ch.cd0(BattleTop3CardEffectChannel::class.java)
                    }
                    if (top2State == CardEffectState.NORMAL &&
                        top3State == CardEffectState.NORMAL
                    ) {
                        critGroupView?.animate()?.let { anim ->
                            val a = anim.scaleX(1.3f)
                            if (a == null) return@let
                            val b = a.scaleY(1.3f)
                            if (b == null) return@let
                            val c = b.setDuration(100L)
                            if (c == null) return@let
                            val d = c.setInterpolator(interpolator)
                            if (d == null) return@let
                            val e = d.withEndAction(
                                AnimationEndRunnable(
                                    this,
                                    interpolator,
                                    83
                                )
                            )
                            if (e == null) return@let
                            e.start()
                        }
                    }
                    updateTextSize(gift, true)
                    ViewUtils.setVisible(getGiftIconIv())
                    getHandler()?.let { h ->
                        h.removeCallbacks(critHideRunnable)
                    }
                    getHandler()?.let { h ->
                        ViewUtils5.postDelayed(2000L, h, critHideRunnable)
                    }
                    gift.criticalStrikes.remove(next)
                    val ext = JSONObject()
                    ext.put("critical_show", "1")
                    BagEventLogger.logEvent(
                        "gift_critical_strike_msg_show",
                        JSONObject(),
                        ext,
                        false
                    )
                }
            }
        }
    }

    override fun dispose() {
        if (LiveGiftTrayHandlerRemoveFixSetting.isEnable()) {
            getRightTagTextView()?.handler?.removeCallbacksAndMessages(null)
        }
        getHandler()?.removeCallbacks(dismissRunnable)
        disposableTask?.dispose()
        displayCallback = null
        setDataChannel(null)
        val animationManager = getGiftTrayAnimationManager()
        animationManager.currentAnimator?.cancel()
        animationManager.pendingRunnable?.let { runnable ->
            animationManager.trayView.handler?.removeCallbacks(runnable)
        }
        animationManager.pendingRunnable = null
        disposed = true
        releaseCachedView()
    }

    override fun reportGift() {
        context?.let { ctx ->
            GiftEventTracker.trackGiftTray(ctx, getGiftMsg())
        }
    }

    override fun runExitAnimation(
        m: GiftSendRecord?,
        channel: DataChannel?,
        onEnd: (() -> Unit)?
    ) {
        getGiftTrayAnimationManager().playExitAnimation(m, channel, onEnd)
    }

    open fun getAimCallback(): TrayAimListener = aimCallbackImpl

    public override fun getGiftTrayAnimationManager(): GiftTrayAnimationManager {
        return animationManagerLazy.value as GiftTrayAnimationManager
    }

    override fun getShowTrayStartTimeInMillis(): Long = showTrayStartTime

    override fun setShowTrayStartTimeInMillis(timeMs: Long) {
        showTrayStartTime = timeMs
    }

    override fun setDisplayCallback(callback: GiftTrayListener?) {
        displayCallback = callback
    }

    override fun getIconViewDimensions(): IntArray {
        val w = getGiftIconIv()?.width ?: -1
        val h = getGiftIconIv()?.height ?: -1
        return intArrayOf(w, h)
    }

    override fun fillIconLocation(outLocation: IntArray) {
        getGiftIconIv()?.getLocationOnScreen(outLocation)
    }

    override fun getView(): View = this
}

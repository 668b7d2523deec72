/*
 * A draggable floating coin entry for a search page that shows a coin icon and can expand into a
 * text hint beside it. The constructor inflates the layout, preloads the coin icons, registers a
 * touch listener and binds view-model observers to the fragment's view lifecycle.
 * playEnterAnimation collapses the view to a 48 dp circle, refreshContent builds the hint text and
 * grows the view to fit it, and cancelAnimations stops both and hides the view. These methods
 * share the animator fields and the hintPending, pendingShow and floatingViewVisible flags, and
 * clicks are routed to a task page, a route or a dialog, with an analytics event after each.
 */
package X

import Y.AnimEndAdapter
import Y.AnimUpdateListener
import Y.CloseClickListener
import Y.CoinDataObserver
import Y.CoinStateObserver
import Y.ColorAnimListener
import Y.ColorUpdateListener
import Y.HideEndListener
import Y.TouchDispatchListener
import Y.ViewPostRunnable
import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.cointask.core.config.SearchCoinToastData
import com.ss.android.ugc.aweme.search.cointask.core.ui.FloatingViewLifecycleObserver
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper
import com.ss.android.ugc.aweme.search.cointask.core.viewmodel.SearchCoinViewModel
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.ability.ISearchSevenSplitScreenRootFragmentAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS364S0200000_5
import kotlin.jvm.internal.AwS389S0200000_30
import kotlin.jvm.internal.AwS38S0001000_28
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Snaps to the right edge and starts hidden. It only becomes visible through
 * setFloatingViewVisibility or applyVisibility after floatingViewVisible is set.
 */
@Suppress("unused")
class SearchCoinFloatingView(
    c: HostActivity,
    val fragment: Fragment
) : DraggableFloatingLayout(c, null, 0) {

    /**
     * When true, the next coin click clears it, shows the status text, resets the close button
     * offset and sets the margins to 8.
     */
    var hintPending = false

    companion object {
        /**
         * Every caller passes the same colour twice, so the sweep gradient draws one solid colour
         * and the oval shape makes it a filled circle.
         */
        @JvmStatic
        fun createGradientDrawable(startColor: Int, endColor: Int): GradientDrawable {
            return GradientDrawable().apply {
                gradientType = GradientDrawable.SWEEP_GRADIENT
                shape = GradientDrawable.OVAL
                colors = intArrayOf(startColor, endColor)
            }
        }
    }

    var lastDelay = 0
    var lastOffset = 0

    /**
     * Resolved lazily from the host activity and nullable, so every use goes through a safe call.
     */
    val coinViewModel: SearchCoinViewModel? by lazy { SearchCoinViewModel.getInstance(c) }
    var rewardDrawable: Drawable? = null
    var coinIconDrawable: Drawable? = null
    var smallCoinDrawable: Drawable? = null
    /**
     * Each animator is kept in a field so cancelAnimations can stop it. Each playEnterAnimation or
     * refreshContent call replaces the field with a new instance.
     */
    var colorAnimator: ValueAnimator? = null
    var rotateAnimator: ValueAnimator? = null
    var scaleAnimator: ValueAnimator? = null
    var widthAnimator: ValueAnimator? = null
    var alphaAnimator: ValueAnimator? = null
    /**
     * Holds the coroutine that fades in the hint text. It is kept so cancelAnimations can cancel
     * it.
     */
    var hintJob: Job? = null
    /**
     * The only input applyVisibility reads: true gives VISIBLE and false gives INVISIBLE.
     */
    var floatingViewVisible = false
    /**
     * Set when an enter animation is requested mid-drag. It is cleared by refreshContent and
     * cancelAnimations.
     */
    var pendingShow = false
    /**
     * Drives the "value" property of the progress view linearly from 0 to 1. The duration is 80 ×
     * 60 × 1000 = 4,800,000 ms, which is 80 minutes. Because the property is lazy, reading
     * isStarted on a click also creates the animator.
     */
    val circleAnimator: ValueAnimator by lazy {
        ObjectAnimator.ofFloat(progressBarTimerView, "value", 0f, 1f).apply {
            duration = 80 * 60 * 1000
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Inflated with attachToRoot false. All the lazy view lookups below search this tree.
     */
    val layout: View by lazy {
        LayoutInflater.from(c).inflate(R.layout.cid, this, false)
    }

    val taskStatuTextView: TuxTextView by lazy { layout.findViewById(R.id.hv_) }
    val coinIconView: TuxIconView by lazy { layout.findViewById(R.id.hva) }
    val progressBarTimerView: CircleProgressCallback by lazy { layout.findViewById(R.id.hvb) }
    val progressLayout: FrameLayout by lazy { layout.findViewById(R.id.hvc) }
    val closeButton: TuxIconView by lazy { layout.findViewById(R.id.hv7) }
    val coinHintContainer: ViewGroup by lazy { layout.findViewById(R.id.htw) }
    private val coinContainer: ViewGroup by lazy { layout.findViewById(R.id.htz) }
    private val rewardTipContainer: LinearLayout by lazy { layout.findViewById(R.id.oat) }
    private val tipCoinNumText: TuxTextView by lazy { layout.findViewById(R.id.oas) }

    /**
     * Looked up eagerly in init, unlike the lazy views above. They stay nullable, so the hint code
     * skips them when they are absent.
     */
    var tipTextView: TextLayoutView? = null
    var paddingView: ViewGroup? = null

    init {
        tipTextView = layout.findViewById(R.id.yxt)
        paddingView = layout.findViewById(R.id.yxu)
        setSnapStatus(SnapDirection.SNAP_TO_RIGHT)
        setFloatingViewVisibility(false)
        // If the theme attribute does not resolve, the colour falls back to 0, which is fully
        // transparent ARGB.
        val progressColor = R.attr.yl.resolveInt(context) ?: 0
        progressLayout.background = createGradientDrawable(progressColor, progressColor)
        taskStatuTextView.setRadius(8f)
        // The close button is made visible and given a circular background only when the helper
        // enables it.
        if (SearchCoinHelper.isCloseButtonEnabled()) {
            val closeBackgroundColor = R.attr.a0z.resolveInt(context) ?: 0
            ViewUtils.setViewVisibility(closeButton, View.VISIBLE)
            val closeBackground = createGradientDrawable(
                closeBackgroundColor,
                closeBackgroundColor
            )
            closeButton.background = closeBackground
            ViewUtils.setClickListener(closeButton, CloseClickListener(this, 126))
        }
        var iconUrl: String? = null
        // An active coin task supplies the icon URL. Otherwise the helper's push info does, and
        // either one may be null.
        if (CoinTaskManager.isActive()) {
            iconUrl = CoinTaskManager.taskResponse()?.icon
        } else {
            iconUrl = SearchCoinHelper.getHelper().pushInfo()?.icon
        }
        if (iconUrl != null) {
            val request = ImageRequestFactory.fromUrl(iconUrl)
            // Under this flag the decode size is capped at a 72 dp square. For example, at density
            // 3 that is 216 × 216 px.
            if (UiFlagHolder.coinTaskEntranceIconOptimizeEnable.value) {
                val iconWidth = DimensionUtils.dp(72)
                val iconHeight = DimensionUtils.dp(72)
                request.overrideWidth = iconWidth
                request.overrideHeight = iconHeight
            }
            request.preloadAsyncWithListener(
                CoinIconLoadCallback(this, 4)
            )
        } else {
            // With no URL, a bundled coin icon is built at 72 dp instead of loading a remote one.
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.resId = R.raw.icon_color_coin_small
            iconBuilder.width = DpConverter.toPx(72).toPxValue()
            iconBuilder.height = DpConverter.toPx(72).toPxValue()
            coinIconDrawable = iconBuilder.build(context)
        }
        // Icon shown when the reward is claimed
        val completeIconUrl = (SearchCoinToastHolder.toastData.value as SearchCoinToastData?)?.completeIconUrl
        // The completion icon is preloaded the same way from toast data. The fallback is the
        // bundled icon at 32 dp.
        if (completeIconUrl != null) {
            ImageRequestFactory.fromUrl(completeIconUrl).preloadAsyncWithListener(CompleteIconLoadCallback(this, 0))
        } else {
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.resId = R.raw.icon_color_coin_small
            iconBuilder.width = DpConverter.toPx(32).toPxValue()
            iconBuilder.height = DpConverter.toPx(32).toPxValue()
            smallCoinDrawable = iconBuilder.build(context)
        }
        touchListeners.add(TouchDispatchListener(this, 13))
        // The observer follows the fragment's own lifecycle. The LiveData observers below follow
        // the fragment's view lifecycle, so they stop when the view is destroyed.
        fragment.getLifecycle()
            .addObserver(FloatingViewLifecycleObserver(this))
        fragment.getViewLifecycleOwner()?.let {
            coinViewModel?.getRewardLiveData()?.observe(it, CoinDataObserver(this, 47))
            coinViewModel?.stateHolder?.value?.observe(it, CoinStateObserver(this, 12))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCoinClick() {
        if (SearchCoinHelper.getHelper().canOpenTask()) {
            SearchCoinHelper.getHelper().openTask(context, "search_result_page")
        } else if (CoinTaskManager.isActive()) {
            if (CoinTaskManager.isReadyToClaim()) {
                SearchCoinHelper.getHelper().openTask(context, "search_result_page")
            } else {
                SmartRouter.buildRoute(context, "aweme://roma_redirect/?spark_page=gold_coin_pop_up").open()
            }
        } else {
            fragment.getFragmentManager()?.let {
                BlankPageDialogLauncher.launch(context, it, rewardDrawable, "general", null)
            }
        }
        // The logged action is CLAIM in claim mode and PANEL otherwise. The result type depends on
        // whether the hint container was visible at the moment of the click.
        val taskTipType = if (SearchCoinHelper.getHelper().isClaimMode()) CoinAction.CLAIM else CoinAction.PANEL
        val resultType = if (coinHintContainer.visibility == View.VISIBLE) CoinResult.RESULT_TOAST else CoinResult.RESULT_TIMER
        if (resultType == CoinResult.RESULT_TOAST) {
            SearchCoinHelper.getHelper().taskManager?.sendMobTouchPointClickEvent("ok", taskTipType.value)
        } else {
            val helper = SearchCoinHelper.getHelper()
            // The timer event records whether the long progress animator has been started.
            val started = circleAnimator.isStarted
            helper.taskManager?.sendResultGoldClick(taskTipType.value, started)
        }
        if (hintPending) {
            hintPending = false
            ViewUtils.setTextViewVisibility(taskStatuTextView, View.VISIBLE)
            DimensionUtils.applyOffset(0, closeButton)
            updateMargins(8, null)
        }
    }

    /**
     * Clearing pendingShow first drops any show request deferred by a drag. After stopping every
     * animator, the tip and the hint job, the view is reset, hidden, and false is pushed into the
     * state holder.
     */
    fun cancelAnimations() {
        pendingShow = false
        // Only a started timer animator is cancelled. The other animators are nullable and
        // cancelled through safe calls.
        if (circleAnimator.isStarted) {
            circleAnimator.cancel()
        }
        colorAnimator?.cancel()
        rotateAnimator?.cancel()
        scaleAnimator?.cancel()
        widthAnimator?.cancel()
        alphaAnimator?.cancel()
        hintJob?.cancel()
        SearchCoinTipAnimator.stopTip()
        resetState()
        setFloatingViewVisibility(showAtOnce = false)
        coinViewModel?.stateHolder?.value?.setValue(false)
    }

    /**
     * INVISIBLE is used instead of GONE, so the view keeps its layout size while hidden. The old
     * and new visibility are both passed on to the recompute helper.
     */
    fun applyVisibility() {
        val shouldShow = floatingViewVisible
        val targetVisibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
        val oldVisibility = visibility
        visibility = targetVisibility
        AttachInfoRecomputeHelper.transition(oldVisibility, targetVisibility, this)
    }

    @SuppressLint("SetTextI18n")
    fun playEnterAnimation() {
        // Retry once dragging or snapping to the side has finished
        if (dragging || isAnimatingToSide) {
            pendingShow = true
            return
        }
        if (CoinTaskManager.isActive() && !CoinTaskManager.isCompleted()) {
            return
        }
        // The view is made non-clickable for the duration of the collapse.
        isClickable = false
        val deepColorDefault = R.attr.yn.resolveInt(context) ?: 0
        val lightColorDefault = R.attr.yl.resolveInt(context) ?: 0
        // Background colour goes from the deep to the light theme colour in 100 ms, the reverse of
        // refreshContent.
        colorAnimator = ValueAnimator.ofArgb(deepColorDefault, lightColorDefault).apply {
            duration = 100
            interpolator = LinearInterpolator()
            addUpdateListener(
                ColorUpdateListener(this@SearchCoinFloatingView, 37)
            )
            addListener(ColorAnimListener(this@SearchCoinFloatingView, lightColorDefault, 0))
        }
        // Rotates from 0 to −90 degrees over 300 ms, mirroring the 0 to 90 rotation in
        // refreshContent.
        rotateAnimator = ValueAnimator.ofFloat(0f, -90f).apply {
            duration = 300
            interpolator = InterpolatorFactory.createEase()
            addUpdateListener(
                AnimUpdateListener(this@SearchCoinFloatingView, 23)
            )
            addListener(AnimEndAdapter(this@SearchCoinFloatingView, 7))
        }
        // The hint fades from 1 to 0 in 100 ms, which is faster than the 300 ms shrink.
        alphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 100
            interpolator = LinearInterpolator()
            addUpdateListener(
                AnimUpdateListener(this@SearchCoinFloatingView, 25)
            )
            addListener(HideEndListener(this@SearchCoinFloatingView, 2))
        }
        // Shrinks from the current width to 48 dp. For example, at density 3 a 400 px wide view
        // animates to 144 px.
        val minDimension = DpConverter.toPx(48).toPxValue()
        widthAnimator = ValueAnimator.ofInt(width, minDimension).apply {
            duration = 300
            addUpdateListener(AnimUpdateListener(this@SearchCoinFloatingView, 26))
            addListener(AnimEndAdapter(this@SearchCoinFloatingView, 8))
        }
        // All four animators start together, so they run in parallel and not in sequence.
        colorAnimator?.start()
        rotateAnimator?.start()
        alphaAnimator?.start()
        widthAnimator?.start()
    }

    /**
     * The hint text comes from the active coin task, from the blocked-state tip, or from the
     * helper's reward span, checked in that order.
     */
    fun refreshContent() {
        pendingShow = false
        val tipTextBuilder = if (CoinTaskManager.isActive()) {
            FullSpanTextHelper.buildTaskText(context, false)
        } else if (BlockStateChecker.isBlocked()) {
            FullSpanTextHelper.buildTipText(context, false)
        } else {
            SearchCoinHelper.getHelper().buildRewardSpan(context, R.attr.o0.resolveInt(context))
        }
        // With no active coin task, the status text is refreshed from the helper before any early
        // return.
        if (CoinTaskManager.isActive().not()) {
            taskStatuTextView.text =
                SearchCoinHelper.getHelper().taskStatusText(context)
        }
        ViewUtils.setProgressVisibility(progressBarTimerView, View.GONE)
        // When there is no text, the only lasting effect is that the progress timer is hidden.
        if (tipTextBuilder == null) {
            return
        }
        SearchCoinTipAnimator.playTipAnimation(rewardTipContainer, tipCoinNumText, closeButton)
        // An unfinished active task only updates the status text and logs a show event. The hint
        // is never expanded in that case.
        if (CoinTaskManager.isActive() && !CoinTaskManager.isCompleted()) {
            taskStatuTextView.text =
                SearchCoinHelper.getHelper().taskStatusText(context)
            SearchCoinHelper.getHelper().taskManager?.sendMobTouchPointShowEvent()
            return
        }
        ViewUtils.showView(View.VISIBLE, coinHintContainer)
        // Visibility is applied before the check below, so the show event reflects the state after
        // this call.
        applyVisibility()

        // Report the show event only when the hint is actually visible
        if (visibility == View.VISIBLE && coinHintContainer
                .visibility == View.VISIBLE
        ) {
            SearchCoinHelper.getHelper().taskManager?.sendMobTouchPointShowEvent()
        }
        // Text may use 260 dp minus the container's horizontal padding. For example, at density 2
        // with 16 px on each side that is 520 − 32 = 488 px.
        val maxWidth = DpConverter.toPx(260).toPxValue() -
            (coinHintContainer.paddingStart + coinHintContainer.paddingEnd)
        val layoutBuilder = TextLayoutBuilder().apply {
            params.width = maxWidth
            includePad = false
            setText(tipTextBuilder)
            params.alignment = Layout.Alignment.ALIGN_NORMAL
            params.textDirection = TextDirectionHeuristics.LOCALE
            setMaxLines(2)
            setTextColor(ThemeColorUtils.getColor(R.attr.ys, context))
            setTextSize(72)
        }

        val textLayout = layoutBuilder.buildLayout(1f)
        // Rebuild with an ellipsis when the text needs more than two lines
        val targetLayout = if (textLayout.lineCount > 2) {
            layoutBuilder.params.ellipsize = TextUtils.TruncateAt.END
            layoutBuilder.buildLayout(forceTextLayout = true)
        } else {
            textLayout
        }
        // The hint width is the widest of the first two lines. For example, lines of 180 px and
        // 140 px give 180. With no lines, 48 dp is used instead.
        val calculatedWidth = if (targetLayout.lineCount > 1) {
            max(targetLayout.getLineMax(0), targetLayout.getLineMax(1))
        } else if (targetLayout.lineCount > 0) {
            targetLayout.getLineMax(0)
        } else {
            DpConverter.toPx(48)
        }
        tipTextView?.setTextLayout(targetLayout)
        // The expansion always starts from the 48 dp collapsed width, not from the current width.
        val oldWidth = DpConverter.toPx(48).toPxValue()
        coinHintContainer.doOnMeasured(AwS38S0001000_28(oldWidth, 14))
        coinHintContainer.visibility
        // Example: 180 px of text, plus a 12 px end padding, plus an 8 px start padding on
        // paddingView, gives a 200 px target width.
        val hintWidth = calculatedWidth + coinHintContainer.paddingEnd
        val targetWidth = hintWidth + (paddingView?.paddingStart ?: 0)
        widthAnimator =
            ValueAnimator.ofInt(oldWidth, targetWidth.toInt()).apply {
                duration = 300
                addUpdateListener(AnimUpdateListener(this@SearchCoinFloatingView, 27))
                addListener(HintWidthAnimListener(this@SearchCoinFloatingView, targetWidth))
            }
        // The colour runs from light to deep, the reverse of the enter animation.
        val lightColor = R.attr.yl.resolveInt(context) ?: 0
        val deepColor = R.attr.yn.resolveInt(context) ?: 0
        val colorAnimation =
            ValueAnimator.ofArgb(lightColor, deepColor)
        colorAnimation.duration = 100
        colorAnimation.interpolator = LinearInterpolator()
        colorAnimation.addUpdateListener(ColorUpdateListener(this, 38))
        colorAnimation.addListener(ColorAnimListener(this, deepColor, 1))

        colorAnimator = colorAnimation
        val rotationAnimator = ValueAnimator.ofFloat(0f, 90f).apply {
            duration = 300
            interpolator = InterpolatorFactory.createEase()
            addUpdateListener(
                AnimUpdateListener(this@SearchCoinFloatingView, 28)
            )
            addListener(AnimEndAdapter(this@SearchCoinFloatingView, 9))
        }
        rotateAnimator = rotationAnimator

        if (CoinTaskManager.isActive()) {
            val taskProgress = CoinTaskManager.taskProgress()
            val taskResponse = CoinTaskManager.taskResponse()
            val taskChecker = CoinTaskManager.taskChecker()
            // The task counts as completed only when a checker exists and returns true for the
            // current response.
            val completed = taskChecker?.check(taskResponse) == true
            val emptyText: CharSequence = ""
            if (completed) {
                // Two chained fades swap the current status text out and the completion string in.
                val set = AnimatorSet()
                set.playSequentially(
                    SearchCoinTipAnimator.createTextFadeAnimator(
                        taskStatuTextView, taskStatuTextView.text ?: emptyText, 0L, 255, 0,
                        context.getString(R.string.rq9)
                    ),
                    SearchCoinTipAnimator.createTextFadeAnimator(
                        taskStatuTextView, context.getString(R.string.rq9), 0L, 0, 255,
                        context.getString(R.string.rq9)
                    )
                )
                set.start()
                // The sequence is stored in the tip animator's currentAnimator, the same object
                // that stopTip is called on.
                SearchCoinTipAnimator.currentAnimator = set
            } else {
                val statusText: CharSequence = CoinTaskManager.textProvider()?.statusText() ?: ""
                if (taskProgress != null) {
                    run status@{
                        // Null lists count as size 0, so the index check fails and the animation
                        // below plays. For example, with statuses [1, 0, 0], index 0 sets the text
                        // directly and index 1 animates.
                        val taskCount = taskProgress.tasks?.size ?: 0
                        val statusCount = taskProgress.taskStatuses?.size ?: 0
                        val index = taskProgress.currentIndex
                        if (index < taskCount && index < statusCount) {
                            val statuses = taskProgress.taskStatuses
                            // Only an unfinished current task plays the status animation
                            if (statuses == null || ListProtector.get(statuses, index) != 0) {
                                taskStatuTextView.text = statusText
                                return@status
                            }
                        }
                        // Four chained fades: the current text out, the string resource in, that
                        // string out with 2700L passed where the other steps pass 0L, and finally
                        // the status text in.
                        val set = AnimatorSet()
                        set.playSequentially(
                            SearchCoinTipAnimator.createTextFadeAnimator(
                                taskStatuTextView, taskStatuTextView.text ?: emptyText, 0L, 255, 0, statusText
                            ),
                            SearchCoinTipAnimator.createTextFadeAnimator(
                                taskStatuTextView, context.getString(R.string.rq9), 0L, 0, 255, statusText
                            ),
                            SearchCoinTipAnimator.createTextFadeAnimator(
                                taskStatuTextView, context.getString(R.string.rq9), 2700L, 255, 0, statusText
                            ),
                            SearchCoinTipAnimator.createTextFadeAnimator(
                                taskStatuTextView, statusText, 0L, 0, 255, statusText
                            )
                        )
                        set.start()
                        SearchCoinTipAnimator.currentAnimator = set
                    }
                } else {
                    taskStatuTextView.text = statusText
                }
            }
        }
        // Colour, rotation and width start together. The hint text is then set to alpha 0 so the
        // coroutine can fade it in.
        colorAnimator?.start()
        rotateAnimator?.start()
        widthAnimator?.start()
        tipTextView?.let { ViewUtils.setViewAlpha(it, 0f) }

        // Launched in the fragment's lifecycle scope, so it ends with that scope or when
        // cancelAnimations cancels hintJob.
        hintJob = fragment.lifecycleScope.launch {
            tipTextView?.animate()?.alpha(1f)
        }
    }

    /**
     * Both branches apply the change at once. The argument only chooses the value of
     * floatingViewVisible.
     */
    fun setFloatingViewVisibility(showAtOnce: Boolean) {
        if (showAtOnce) {
            this.floatingViewVisible = true
            applyVisibility()
        } else {
            this.floatingViewVisible = false
            applyVisibility()
        }
    }

    /**
     * In full screen, this registers a state listener on the split-screen ability found for the
     * activity, then returns. Otherwise it posts a runnable to the view and runs a callback if the
     * half-screen helper reports that it is showing.
     */
    fun setLayoutPosition(view: View) {
        if (isFullScreen(context)) {
            ActivityResolver.activityOf(context)?.let { activity ->
                AbilityManager.find(
                    AbilityScope.of(activity, null),
                    ISearchSevenSplitScreenRootFragmentAbility::class.java,
                    null
                )?.setOnStateChangeListener(AwS364S0200000_5(view, this, 135))
            }
            return
        }
        HandlerHook.viewPost(view, ViewPostRunnable(view, this, 51))
        VisualSearchHalfScreenHelper.invokeIfShowing(
            ActivityResolver.activityOf(context),
            AwS389S0200000_30(view, this, 22)
        )
    }

}

/*
 * Drives a bottom panel with up to three stacked cover images, a loading indicator with an
 * animated dots footer, and an error screen whose autocut button doubles as a retry button. Every
 * state emission goes to renderState, which switches between content and error modes.
 * onFirstShowCoverReady and onRepickCoverReady record which cover slots are ready, and their
 * counters decide when loading can end. The first showing reveals content once its covers are
 * ready while the phase is LOADING. A repick goes through enterRepickLoading and checkLoadingExit,
 * which keep loading on screen for at least one second before playRevealIn animates content back
 * in. Tokens compared with currentToken drop readiness reports from superseded repicks, and
 * onDestroyView clears the token, the counters and the pending data.
 */
package app.ui

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.service.ITemplateDebugService
import com.ss.android.ugc.tiktok.lite.R

import kotlin.math.roundToInt

class AutoPickPanelScene : BaseFragment2<AutoPickPanelState, AutoPickPanelActions>() {

    /**
     * Set in onCreateView to the result of inflating the panel layout into the bottom frame with
     * attachToRoot true, which is that frame itself. Cover lookups, posted layout work and the
     * loading-exit runnable all go through it.
     */
    var panelView: View? = null
    /**
     * Hidden at creation and again in onShow, then made visible in a posted runnable; onHide
     * resets its vertical translation.
     */
    var scrimView: View? = null
    /**
     * Cancelled and cleared in onShow, onHide and onDestroyView.
     */
    var panelAnimator: Animator? = null
    var navBar: TuxNavBar? = null
    var contentContainer: View? = null
    var loadingContainer: View? = null
    var confirmButton: View? = null
    var autocutButton: View? = null
    var autocutLabel: TuxTextView? = null
    var autocutIcon: TuxIconView? = null
    var loadingView: View? = null
    /**
     * Started and stopped together with loadingView's visibility in setLoadingVisible.
     */
    var advertiserFooter: LoadingDotsView? = null
    var errorView: View? = null
    var errorImage: ImageView? = null
    var errorTitle: TuxTextView? = null
    var errorActionText: TuxTextView? = null
    /**
     * bindCovers binds these image views by index 0, 1 and 2. Their clickable containers are the
     * separate views hp5, hp6 and hp7, which layoutCovers sizes.
     */
    var firstCover: DraweeImageView? = null
    var secondCover: DraweeImageView? = null
    var thirdCover: DraweeImageView? = null
    var firstCoverEditIcon: TuxIconView? = null
    var secondCoverEditIcon: TuxIconView? = null
    var thirdCoverEditIcon: TuxIconView? = null
    /**
     * Shown together with extraCountBadge by updateCoverBadges, only when all three slots are
     * filled and the total is above three.
     */
    var extraCountText: TuxTextView? = null
    /**
     * Bound to the same view as the shadow ellipse (R.id.v_shadow_ellipse), so when
     * updateCoverBadges toggles it, that shadow also appears or disappears.
     */
    var extraCountBadge: View? = null
    var repickTitle: TuxTextView? = null
    var repickPending: Boolean = false
    /**
     * While true, bindCovers skips the first-show gate. finishRepickIfDone and onDestroyView clear
     * it.
     */
    var repickUiInProgress: Boolean = false
    /**
     * enterRepickLoading does nothing until both repickOutDone and loadingEnterPending are true.
     */
    var repickOutDone: Boolean = false
    var loadingEnterPending: Boolean = false
    /**
     * checkLoadingExit resets both flags before the repick reveal. Each is then set by one end
     * callback of playRevealIn, and finishRepickIfDone waits for both.
     */
    var repickAnimDone: Boolean = false
    var repickDataReady: Boolean = false

    /**
     * releaseAnimations cancels and nulls all four; playRevealIn stores the two reveal-in
     * controllers.
     */
    var imageAnimator: MotionController? = null
    var themeAnimator: MotionController? = null
    var imageInAnimator: MotionController? = null
    var themeInAnimator: MotionController? = null

    // ========== Token and Gate Control ==========
    var traceToken: Long = 0L
    /**
     * A token of 0 means no token: the repick gate in bindCovers and onRepickCoverReady both
     * reject it.
     */
    var currentToken: Long = 0L         // Current effective panel update token
    var repickCoverCount: Int = 0       // Target cover count for current repick
    var repickReadyCount: Int = 0       // Ready count for current repick (accumulated)
    /**
     * onDestroyView replaces it with a fresh array. Indices outside 0..2 are rejected before it is
     * touched.
     */
    var repickReady: BooleanArray = BooleanArray(3) // Ready status for 3 cover slots
    var repickAllReady: Boolean = false // All repick covers are ready
    var inLoading: Boolean = false      // Currently in loading state
    var loadingStartTime: Long = 0L     // When loading started
    /**
     * Posted on panelView, so releaseAnimations removes it from that same view. A non-null value
     * means an exit re-check is already scheduled.
     */
    var loadingExitRunnable: Runnable? = null // Delayed exit task to prevent loading < 1s

    // ========== Total Cover Count ==========
    var totalCoverCount: Int = 0

    // ========== Deferred rendering state ==========
    var pendingCovers: List<String>? = null
    /**
     * Held together with pendingCovers for enterRepickLoading, which binds them once loading is
     * entered and then clears them.
     */
    var pendingToken: Long = 0L
    var pendingDebugText: String? = null

    // ========== First Show Separation ==========
    var firstShowPhase = FirstShowPhase.IDLE
    /**
     * First-show counterparts of the repick counters: firstShowReadyCount counts distinct ready
     * slots, and reaching firstShowCoverCount sets firstShowCoversReady.
     */
    var firstShowCoverCount = 0
    var firstShowReadyCount = 0
    var firstShowReady = BooleanArray(3)
    var firstShowCoversReady = false

    // ========== Trace Session ==========
    var traceSession: Long = 0L
    /**
     * Set in onShow. The trace methods log uptime milliseconds elapsed since it, so before the
     * first onShow the offset equals total uptime.
     */
    var sessionStartTime: Long = 0L

    // ========== Error retry loading guard ==========
    var errorRetryInProgress = false

    /**
     * Shared by the container outlines and the image rounding spec, so both clip to the same
     * radius.
     */
    val cornerRadius = 26.dp

    /**
     * Sizes the three square cover containers from the screen width and staggers them vertically.
     * hp5 shows for one or more covers, hp6 for two or more, and hp7 only for three. If any of the
     * four required views is missing, it returns before changing anything. It is called with 0
     * during creation, again after a post with the repick count or 3, and from bindCovers with the
     * non-blank URI count capped at 3.
     */
    fun layoutCovers(coverCount: Int, panel: View) {
        val cornerView = panel.findViewById<View>(R.id.k1n) ?: return
        val thirdCoverView = panel.findViewById<View>(R.id.hp5) ?: return
        val secondCoverView = panel.findViewById<View>(R.id.hp6) ?: return
        val firstCoverView = panel.findViewById<View>(R.id.hp7) ?: return

        val edge = 24.dp.roundToInt()
        val topBottomPadding = 24.dp.roundToInt() * 2
        val columnGap = 24.dp.roundToInt() * 2
        // The padding is subtracted and an equal gap added back, so the result is the screen width
        // divided by three, floored at zero. Example: if 24.dp rounds to 72 px on a 1080 px
        // screen, (1080 - 144 + 144) / 3 gives 360 px per cover.
        val coverSize = ((ScreenUtils.getScreenWidth() - topBottomPadding + columnGap).coerceAtLeast(0) / 3).coerceAtLeast(0)
        // With 360 px covers and a 72 px edge this is 288 px. It is used as the start margin of
        // hp5 and hp6 and as the right margin of hp7.
        val rightStartMargin = coverSize - edge

        cornerView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = coverSize
        }

        arrayOf(thirdCoverView, secondCoverView, firstCoverView).forEach { view ->
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                width = coverSize
                height = coverSize
            }
        }

        // Slots fill from hp5 outward, so a single cover shows only hp5.
        thirdCoverView.isVisible = coverCount >= 1
        secondCoverView.isVisible = coverCount >= 2
        firstCoverView.isVisible = coverCount >= 3

        // The margins are set in a runnable posted to cornerView, so they apply after this method
        // returns rather than inside the current call.
        cornerView.post {
            thirdCoverView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 0
                marginStart = rightStartMargin
                rightMargin = 0
            }
            secondCoverView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // With 360 px covers and 4.dp as 12 px, hp5 sits at the top, hp6 starts 336 px
                // down and hp7 starts (360 - 12) * 2 = 696 px down.
                topMargin = coverSize - (4.dp.toInt() * 2)
                marginStart = rightStartMargin
                rightMargin = 0
            }
            firstCoverView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (coverSize - 4.dp.toInt()) * 2
                marginStart = 0
                rightMargin = rightStartMargin
            }
        }

        val shadowCircle: View? = panel.findViewById(R.id.v_shadow_circle)
        if (shadowCircle != null) {
            // Both shadows scale with coverSize by fixed factors. The circle is shifted half its
            // size right and up, and it shows only with three covers.
            val circleSize = (coverSize * 0.86153847f).toInt()
            shadowCircle.updateLayoutParams<ViewGroup.LayoutParams> {
                width = circleSize
                height = circleSize
            }
            shadowCircle.translationX = circleSize / 2f
            shadowCircle.translationY = -circleSize / 2f
            shadowCircle.isVisible = coverCount >= 3
        }

        // The ellipse is shifted half its size right and down. Its visibility is not set here;
        // updateCoverBadges controls it through extraCountBadge.
        val shadowEllipse: View? = panel.findViewById(R.id.v_shadow_ellipse)
        if (shadowEllipse != null) {
            val ellipseWidth = (coverSize * 1.3538462f).toInt()
            val ellipseHeight = (coverSize * 0.8923077f).toInt()
            shadowEllipse.updateLayoutParams<ViewGroup.LayoutParams> {
                width = ellipseWidth
                height = ellipseHeight
            }
            shadowEllipse.translationX = (ellipseWidth / 2f)
            shadowEllipse.translationY = (ellipseHeight / 2f)
        }

        // Like the shadow circle and hp7, the stroke view appears only with three covers.
        val strokeView: View? = panel.findViewById(R.id.v_stroke_3)
        strokeView?.isVisible = coverCount >= 3
    }

    /**
     * The outline is computed from the view's current size whenever the framework asks for it, so
     * it follows later resizes from layoutCovers. clipToOutline makes the content clip to the
     * rounded rectangle.
     */
    fun applyRoundOutline(view: View) {
        view.clipToOutline = true
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
    }

    /**
     * Lays out the slots for the non-blank URIs and loads each one into its image view. A
     * CoverLoadListener is attached only to slots that a readiness gate is waiting on. The repick
     * gate applies when token is the current non-zero token and a repick count is set. The
     * first-show gate applies before reveal, when a first-show count is set and no repick UI is
     * running. Example: with the repick gate, repickCoverCount 2 and three URIs, indices 0 and 1
     * load with a listener and index 2 loads plainly.
     */
    fun bindCovers(token: Long, covers: List<String>) {
        // An empty list leaves the layout and the images untouched.
        if (covers.isEmpty()) return
        val gateRepick = token != 0L && token == currentToken && repickCoverCount > 0
        val gateFirstShow = !isRevealed() && firstShowCoverCount > 0 && !repickUiInProgress
        val gated = gateRepick || gateFirstShow
        ToolsLog.log(
            LogTag.TOOLS, TAG,
            "[Cover] Bind covers=${covers.size}, gateRepick=$gateRepick, gateFirstShow=$gateFirstShow, token=$token",
        )
        // The layout counts only non-blank URIs, capped at three, while the loop indexes the raw
        // list. A blank or missing entry leaves that slot's previous image in place.
        panelView?.let { panel ->
            layoutCovers(minOf(3, covers.count { !it.isBlank() }), panel)
        }
        val coverViews = arrayOf(firstCover, secondCover, thirdCover)
        for (index in 0 until 3) {
            val uri = covers.getOrNull(index)
            if (uri != null && !uri.isBlank()) {
                val image = coverViews[index] ?: continue
                // When both gates apply, a slot must be within both counts to get the listener.
                if (gated && (!gateRepick || index < repickCoverCount) && (!gateFirstShow || index < firstShowCoverCount)) {
                    val listener = CoverLoadListener(gateRepick, this, index, token, gateFirstShow)
                    CoverImageLoader.loadWithListener(image, uri, -1, -1, Bitmap.Config.ARGB_8888, null, listener, null)
                } else {
                    CoverImageLoader.load(image, uri, -1, -1)
                }
            }
        }
    }

    /**
     * Removes the loading-exit runnable from panelView, where checkLoadingExit posted it. Nulling
     * the field lets a later check post a new one. The caller handles panelAnimator separately.
     */
    fun releaseAnimations() {
        val runnable = loadingExitRunnable
        if (runnable != null) {
            panelView?.removeCallbacks(runnable)
        }
        loadingExitRunnable = null
        imageAnimator?.cancel()
        themeAnimator?.cancel()
        imageInAnimator?.cancel()
        themeInAnimator?.cancel()
        imageAnimator = null
        themeAnimator = null
        imageInAnimator = null
        themeInAnimator = null
    }

    /**
     * Called from onFirstShowCoverReady when all first-show covers are ready during LOADING;
     * returns immediately once revealed.
     */
    fun onFirstShowLoadingDone() {
        if (isRevealed()) return
        ToolsLog.log(LogTag.TOOLS, TAG, "[FirstShow] Loading done, starting fade-in")
        traceState("first_show_loading_done", "readyCount=$firstShowReadyCount coverCount=$firstShowCoverCount")
        // Leaves LOADING before revealContent sets REVEALED. IDLE does not block revealContent,
        // because isRevealed checks only for REVEALED.
        transitionPhase(FirstShowPhase.IDLE, "covers_ready")
        revealContent()
    }

    /**
     * Called from both end callbacks of a repick reveal, in whichever order they finish. Buttons
     * are re-enabled and the repick UI pass ends only once both flags are set.
     */
    fun finishRepickIfDone() {
        if (repickAnimDone && repickDataReady) {
            ToolsLog.log(LogTag.TOOLS, TAG, "[Anim] Repick DONE")
            traceState("repick_done", "")
            setContentEnabled(true)
            repickUiInProgress = false
        }
    }

    /**
     * IDLE and LOADING both read as not revealed, which keeps first-show gating and readiness
     * counting active.
     */
    fun isRevealed(): Boolean {
        return firstShowPhase == FirstShowPhase.REVEALED
    }

    fun traceErrorPanel(event: String, detail: String) {
        val elapsed = SystemClock.uptimeMillis() - sessionStartTime
        // A blank detail adds no trailing space.
        val suffix = if (!detail.isBlank()) " $detail" else ""
        ToolsLog.log(
            LogTag.TOOLS, TAG,
            "[AutoPickTrace][ErrorPanel][session=$traceSession][+${elapsed}ms] $event$suffix",
        )
    }

    fun traceState(event: String, detail: String) {
        val elapsed = SystemClock.uptimeMillis() - sessionStartTime
        val suffix = if (!detail.isBlank()) " $detail" else ""
        ToolsLog.log(
            LogTag.TOOLS, TAG,
            "[AutoPickTrace][StateMachine][session=$traceSession][+${elapsed}ms] $event$suffix",
        )
    }

    /**
     * Marks one repick slot as loaded. A report is dropped if its token is 0, differs from
     * currentToken, or its index is outside 0..2; a slot already marked is ignored. Example: with
     * repickCoverCount 2, reports for slots 0, 0 and 1 give counts 1, 1 and 2. The third report
     * sets repickAllReady and runs checkLoadingExit, which acts only once loading has started.
     */
    fun onRepickCoverReady(index: Int, token: Long) {
        if (token != 0L && token == currentToken && index >= 0 && index < 3) {
            val ready = repickReady
            if (!ready[index]) {
                ready[index] = true
                repickReadyCount++
                ToolsLog.log(
                    LogTag.TOOLS, TAG,
                    "[Cover] Ready index=$index, token=$token, progress=$repickReadyCount/$repickCoverCount",
                )
                if (repickReadyCount >= repickCoverCount) {
                    repickAllReady = true
                    checkLoadingExit()
                }
            }
        }
    }

    /**
     * First-show counterpart of onRepickCoverReady, without a token. Reports after reveal or with
     * an index outside 0..2 are dropped, and duplicates are ignored. If the count is reached
     * outside LOADING, only firstShowCoversReady is set.
     */
    fun onFirstShowCoverReady(index: Int) {
        if (!isRevealed() && index >= 0 && index < 3) {
            val ready = firstShowReady
            if (!ready[index]) {
                ready[index] = true
                firstShowReadyCount++
                ToolsLog.log(
                    LogTag.TOOLS, TAG,
                    "[FirstShow] Ready index=$index, progress=$firstShowReadyCount/$firstShowCoverCount",
                )
                if (firstShowReadyCount >= firstShowCoverCount) {
                    firstShowCoversReady = true
                    traceState("first_show_covers_ready", "readyCount=$firstShowReadyCount coverCount=$firstShowCoverCount")
                    if (firstShowPhase == FirstShowPhase.LOADING) {
                        onFirstShowLoadingDone()
                    }
                }
            }
        }
    }

    /**
     * Builds the panel inside the R.id.b89 frame and wires the view fields. If that frame is
     * absent, the root is returned with the fields left null, and the other methods reach them
     * through null-safe access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val root = inflater.inflate(R.layout.oz, container, false) as ViewGroup
        val bottomFrame = root.findViewById<ViewGroup>(R.id.b89)
        if (bottomFrame != null) {
            // With attachToRoot true, inflate returns bottomFrame itself rather than the inflated
            // child. panelView is therefore the frame, and lookups search its descendants.
            val panel = LayoutInflater.from(root.context).inflate(R.layout.p0, bottomFrame, true)
            panelView = panel
            scrimView = panel.findViewById(R.id.pfw)
            scrimView?.let {
                // Starts invisible; onShow makes it visible after a post.
                it.isInvisible = true
                it.viewTreeObserver.addOnPreDrawListener(object : android.view.ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        it.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
                // Only the top corners are rounded, at the same 26 dp as cornerRadius.
                it.background = BackgroundBuilder().apply {
                    fillColorRes = R.attr.yw
                    topLeftRadius = 26.dp
                    topRightRadius = 26.dp
                    bottomRightRadius = 0f
                    bottomLeftRadius = 0f
                }.build(root.context)
            }

            // Hides every cover slot until a real count is known.
            layoutCovers(coverCount = 0, panel = panel)

            navBar = panel.findViewById(R.id.ofp)
            val closeIconDescription = root.context.getString(R.string.b4q)
            // A 44 dp touch target around a 24 dp icon.
            val closeIconView = TuxIconView(root.context, null, R.attr.xb).apply {
                layoutParams = LinearLayout.LayoutParams(44.dp.roundToInt(), 44.dp.roundToInt())
                contentDescription = closeIconDescription
                setBackgroundColor(Color.TRANSPARENT)
                setTuxIcon(
                    IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_x_mark
                        widthPx = 24.dp.roundToInt()
                        heightPx = 24.dp.roundToInt()
                        tintAttr = R.attr.a0r
                        this.contentDescription = closeIconDescription
                    },
                )
                setOnClickListener {
                    actions.onClose()
                }
            }

            pluggableSpi(ITemplateDebugService::class.java)?.getCoverCount()

            val navActions = NavActionsConfig()
            navActions.title = NavTitle().apply { text = root.context.getString(R.string.mot) }
            navActions.setEndActions(
                CustomViewNavAction().apply {
                    enabled = true
                    customView = closeIconView
                },
            )
            navBar?.setNavActions(navActions)

            contentContainer = panel.findViewById(R.id.jyw)
            loadingContainer = panel.findViewById(R.id.x3f)
            loadingView = panel.findViewById(R.id.sgz)
            advertiserFooter = panel.findViewById(R.id.sgy)
            errorView = panel.findViewById(R.id.gwv)
            errorImage = panel.findViewById(R.id.l0x)
            errorTitle = panel.findViewById(R.id.yt8)
            errorActionText = panel.findViewById(R.id.yt7)

            firstCover = panel.findViewById(R.id.k3b)
            secondCover = panel.findViewById(R.id.k3c)
            thirdCover = panel.findViewById(R.id.k3d)

            // The container clicks report slot indices in reverse order of these ids: hp5 reports
            // 2, hp6 reports 1 and hp7 reports 0.
            val thirdCoverView = panel.findViewById<View>(R.id.hp5)
            val secondCoverView = panel.findViewById<View>(R.id.hp6)
            val firstCoverView = panel.findViewById<View>(R.id.hp7)
            thirdCoverView?.setOnClickListener {
                actions.onCoverClicked(2)
            }
            secondCoverView?.setOnClickListener {
                actions.onCoverClicked(1)
            }
            firstCoverView?.setOnClickListener {
                actions.onCoverClicked(0)
            }

            pluggableSpi(IToolsDebugGpService::class.java)?.isOpen()

            // Rounded corners for the three cover images
            val roundingSpec = RoundingSpec.ofRadius(cornerRadius)
            // The cast throws if the hierarchy is some other type, and a null hierarchy is
            // skipped.
            firstCover?.let { image ->
                (image.hierarchy as CoverDraweeHierarchy?)?.setRoundingSpec(roundingSpec)
            }
            secondCover?.let { image ->
                (image.hierarchy as CoverDraweeHierarchy?)?.setRoundingSpec(roundingSpec)
            }
            thirdCover?.let { image ->
                (image.hierarchy as CoverDraweeHierarchy?)?.setRoundingSpec(roundingSpec)
            }

            // ========== Edit states ==========
            firstCoverEditIcon = panel.findViewById(R.id.l_m)
            secondCoverEditIcon = panel.findViewById(R.id.l_n)
            thirdCoverEditIcon = panel.findViewById(R.id.l_o)

            extraCountText = panel.findViewById(R.id.z5y)
            // The same view that setShadowBackground later styles as the ellipse shadow.
            extraCountBadge = panel.findViewById(R.id.v_shadow_ellipse)

            // One drawable builder is shared by all three edit icons.
            val pencilDrawable = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_pen_fill
                widthPx = 16.dp.roundToInt()
                heightPx = 16.dp.roundToInt()
                tintAttr = R.attr.ys
                contentDescription = "Edit"
            }
            firstCoverEditIcon?.setTuxIcon(pencilDrawable)
            secondCoverEditIcon?.setTuxIcon(pencilDrawable)
            thirdCoverEditIcon?.setTuxIcon(pencilDrawable)

            repickTitle = panel.findViewById(R.id.zmo)
            repickTitle?.apply {
                isSelected = true
                isHorizontalFadingEdgeEnabled = true
                setFadingEdgeLength(4.dp.roundToInt())
            }

            // Outlines go on the containers, while the rounding spec above applies to the images
            // inside them.
            val applyOutline: (View?) -> Unit = { target ->
                if (target != null) {
                    applyRoundOutline(target)
                }
            }
            applyOutline(panel.findViewById<View>(R.id.hp5))
            applyOutline(panel.findViewById<View>(R.id.hp6))
            applyOutline(panel.findViewById<View>(R.id.hp7))

            // Runs after the current main-thread work and lays out again with the repick count if
            // one is set, otherwise with three slots.
            panel.post {
                layoutCovers(
                    coverCount = repickCoverCount.takeIf { it > 0 } ?: 3,
                    panel = panel,
                )
            }

            // Local helper; a missing target is skipped.
            fun setShadowBackground(radius: Float, host: View, target: View?) {
                if (target == null) return
                target.background = RadialGradientBuilder().apply {
                    startColor = Color.WHITE
                    endColor = Color.WHITE
                    colorAttr = R.attr.dr
                    this.radius = radius
                    padding = 0f
                    interpolator = AnimationInterpolator.LINEAR
                    shape = GradientShape.RADIAL
                }.build(host.context)
            }
            setShadowBackground(0.2f, root, panel.findViewById(R.id.v_shadow_circle))
            setShadowBackground(0.5f, root, panel.findViewById(R.id.v_shadow_ellipse))

            val confirm = panel.findViewById<View>(R.id.ci5)
            if (confirm != null) {
                confirmButton = confirm
                confirm.background = BackgroundBuilder().apply {
                    cornerRadius = 200.dp
                    fillColorRes = R.attr.zc
                }.build(confirm.context)
                confirm.setOnClickListener {
                    actions.onConfirm()
                }
            }

            // ========== Initialize autocut button with proper styling ==========
            val autocut = panel.findViewById<View>(R.id.chq)
            if (autocut != null) {
                autocutButton = autocut
                // An unresolved theme color falls back to 0, which is fully transparent.
                // updateAutocutButton at the end of this method replaces this styling.
                val gradientDrawable = GradientDrawable().apply {
                    setCornerRadius(200.dp)
                    setColors(
                        intArrayOf(
                            ThemeAttrResolver.resolveColor(R.attr.cb, autocut.context) ?: 0,
                            ThemeAttrResolver.resolveColor(R.attr.cd, autocut.context) ?: 0,
                        ),
                    )
                    orientation = GradientDrawable.Orientation.TL_BR
                }
                autocut.background = gradientDrawable

                autocut.setOnClickListener {
                    actions.onAutocutClicked()
                }
            }

            // Initialize label and icon reference (styling is then set by updateAutocutButton)
            autocutLabel = panel.findViewById(R.id.yjv)
            // updateAutocutButton sets this icon again.
            autocutIcon = panel.findViewById<TuxIconView>(R.id.kvb)?.apply {
                setTuxIcon(
                    IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_ai_autocut
                        widthPx = 20.dp.roundToInt()
                        heightPx = 20.dp.roundToInt()
                        tintAttr = R.attr.yj
                        contentDescription = panel.context.getString(R.string.moq)
                    },
                )
            }

            // Call update method to set initial styling based on SettingsManager
            updateAutocutButton()
        }

        // Returned whether or not the panel was inflated.
        return root
    }

    /**
     * Starts a new trace session, so trace offsets restart from zero. The scrim is then made
     * invisible and shown again after a post.
     */
    override fun onShow() {
        traceSession++
        sessionStartTime = SystemClock.uptimeMillis()
        ToolsLog.log(
            LogTag.TOOLS, TAG,
            "[AutoPickTrace][StateMachine][session=$traceSession][+0ms] panel_session_start trigger=" + "onShow",
        )
        ToolsLog.log(
            LogTag.TOOLS, TAG,
            "[Anim] onShow firstShowPhase=$firstShowPhase, coversReady=$firstShowCoversReady",
        )

        // The logs above are written even when the scrim is missing; only the scrim handling
        // returns early.
        val scrim = scrimView ?: return
        panelAnimator?.cancel()
        panelAnimator = null
        scrim.isInvisible = true
        scrim.post {
            scrim.isVisible = true
        }
    }

    /**
     * Only cancels panelAnimator and resets the scrim translation. Loading, reveal and token state
     * are left for onDestroyView.
     */
    override fun onHide() {
        traceState("panel_on_hide", "")
        ToolsLog.log(LogTag.TOOLS, TAG, "[AutoPickTrace][CloseAnim] panel onHide called (cleanup only)")
        panelAnimator?.cancel()
        panelAnimator = null
        scrimView?.let {
            it.translationY = 0f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every state emission is rendered in full by renderState.
        subscribeState { state ->
            renderState(state)
        }
        subscribeEvent(requireViewModel(), AutoPickPanelState::repickCoverReadyEvent) {
        }
        subscribeEvent(requireViewModel(), AutoPickPanelState::repickReadyEvent) {
        }
    }

    /**
     * Cancels scheduled work before resetting fields, so no pending runnable or animation end
     * callback runs against half-reset state. Hiding loading also stops the dots footer.
     */
    override fun onDestroyView() {
        panelAnimator?.cancel()
        panelAnimator = null
        releaseAnimations()
        setLoadingVisible(false)
        repickUiInProgress = false

        // Reset all token and gate state
        currentToken = 0L
        // Fields not reset here keep their values into the next view, such as totalCoverCount, the
        // repick animation flags and traceSession.
        repickCoverCount = 0
        repickReadyCount = 0
        // Fresh arrays, so all three slots read false again.
        repickReady = BooleanArray(3)
        repickAllReady = false
        inLoading = false
        loadingStartTime = 0L

        // Reset deferred rendering state
        pendingCovers = null
        pendingToken = 0L
        pendingDebugText = null

        // Reset error retry loading flag
        errorRetryInProgress = false

        // Reset first-show separation state
        transitionPhase(FirstShowPhase.IDLE, "onDestroyView_reset")
        // transitionPhase above logs only when the phase actually changes.
        firstShowCoverCount = 0
        firstShowReadyCount = 0
        firstShowReady = BooleanArray(3)
        firstShowCoversReady = false

        // The superclass cleanup runs last, after this class's state is cleared.
        super.onDestroyView()
    }

    // Renders the panel for the current mode.
    //
    // CONTENT mode:
    //   Hide error view and restore the buttons. If errorRetryInProgress, keep loading
    //   visible and content hidden so no content flashes after an error retry.
    //
    // ERROR mode:
    //   errorRetryInProgress = false, hide loading/content, show error + bind retry button.
    fun renderState(state: AutoPickPanelState) {
        // The logged visibilities describe the views before this render changes them.
        traceErrorPanel("render_panel_mode",
            "panelMode=${state.panelMode} errorType=${state.errorType}" +
            " loadingVisible=${loadingView?.isVisible == true}" +
            " errorVisible=${errorView?.isVisible == true}" +
            " repickUiInProgress=$repickUiInProgress" +
            " errorRetryInProgress=$errorRetryInProgress"
        )
        when (state.panelMode) {
            // Outside a retry, content mode only hides the error view and restores the buttons.
            // Content and loading visibility are left to the reveal and repick flows.
            PanelMode.CONTENT -> {
                errorView?.isVisible = false
                updateAutocutButton()

                // While a retry from the error screen is pending, content mode keeps loading shown
                // and the buttons disabled. The flag is cleared when content is revealed, by the
                // ERROR branch or by onDestroyView.
                if (errorRetryInProgress) {
                    traceErrorPanel("content_mode_keep_loading_after_error_retry", "")
                    contentContainer?.isInvisible = true
                    loadingContainer?.isInvisible = true
                    setLoadingVisible(true)
                    setContentEnabled(false)
                    return
                }
            }
            // Error mode clears the retry flag, hides loading and content, and enables the buttons
            // so the repurposed autocut button can be tapped.
            PanelMode.ERROR -> {
                errorRetryInProgress = false
                // Clear the navBar title so it does not persist over the error screen.
                navBar?.setNavTitle(NavTitle().apply { text = "" })
                setLoadingVisible(false)
                contentContainer?.isInvisible = true
                loadingContainer?.isInvisible = true
                errorView?.isInvisible = false
                setContentEnabled(true)

                traceErrorPanel("error_mode_visible",
                    "loadingVisible=${loadingView?.isVisible == true} errorVisible=${errorView?.isVisible == true}"
                )

                // A missing error type falls back to SOMETHING_WENT_WRONG.
                val currentErrorType = state.errorType ?: PanelErrorType.SOMETHING_WENT_WRONG
                // Without the fragment view, the visibility changes above still apply, but the
                // error image, texts and retry button are not set.
                val errorRoot = view ?: return
                val context = errorRoot.context ?: return
                val spec = when (currentErrorType) {
                    PanelErrorType.NO_AVAILABLE_CLIPS -> ErrorContentSpec(
                        "illustration_empty_icecream",
                        R.string.mov,
                        R.string.mow,
                        R.string.mq2,
                    )
                    PanelErrorType.NO_INTERNET -> ErrorContentSpec(
                        "illustration_error_ufo_wifi",
                        R.string.fsa,
                        R.string.fd9,
                        R.string.mq3,
                    )
                    PanelErrorType.SOMETHING_WENT_WRONG -> ErrorContentSpec(
                        "illustration_empty_icecream",
                        R.string.acn,
                        R.string.c1m,
                        R.string.mq3,
                    )
                }
                val errorIconName = spec.iconName
                val titleRes = spec.titleRes
                val msgRes = spec.messageRes
                val btnRes = spec.buttonRes
                traceErrorPanel("render_error_content",
                    "errorType=$currentErrorType title=${context.getString(titleRes)} button=${context.getString(btnRes)}")

                // The illustration is looked up by name at runtime. getIdentifier returns 0 when
                // no drawable has that name, and the image is then cleared.
                val resId = context.resources.getIdentifier(errorIconName, "drawable", context.packageName)
                if (resId != 0) {
                    errorImage?.setImageDrawable(
                        ResourceDrawableBuilder().apply {
                            drawableRes = resId
                        }.build(context),
                    )
                } else {
                    errorImage?.setImageDrawable(null)
                }
                errorTitle?.setText(titleRes)
                errorActionText?.setText(msgRes)

                val btnText = context.getString(btnRes)
                // The flag is set before onErrorRetry is called, so the next CONTENT render keeps
                // loading visible and the buttons disabled until content is revealed.
                val onRetryClick: () -> Unit = {
                    errorRetryInProgress = true
                    actions.onErrorRetry(currentErrorType)
                }
                // The autocut button becomes the only action button. Confirm is hidden, the button
                // takes confirm's background, its icon is hidden and its label shows the
                // error-specific text.
                confirmButton?.isVisible = false
                autocutButton?.let { button ->
                    button.isVisible = true

                    // Error styling: same background as confirmButton
                    button.background = BackgroundBuilder().apply {
                        cornerRadius = 200.dp
                        fillColorRes = R.attr.zc
                    }.build(button.context)

                    autocutLabel?.apply {
                        text = btnText
                        setTextColor(ThemeAttrResolver.resolveColor(R.attr.a0r, getContext()) ?: currentTextColor)
                    }
                    autocutIcon?.isVisible = false

                    button.setOnClickListener {
                        onRetryClick()
                    }
                    (button.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        // Start and end both constrain to the parent, with startToEnd unset, so
                        // the button sits between the parent edges instead of after confirm.
                        // updateAutocutButton puts back the constraint to confirm.
                        params.startToEnd = ConstraintLayout.LayoutParams.UNSET
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        params.marginStart = 0
                        button.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * Returns confirm and the autocut button to their content-mode look. It undoes every change
     * the ERROR branch of renderState makes: visibility, background, label, icon, click handler
     * and constraints. The style depends on a boolean setting read on every call, so a changed
     * setting takes effect at the next CONTENT render.
     */
    fun updateAutocutButton() {
        // Restore buttons in content state (errorView also uses autocutButton as retry button)
        confirmButton?.isVisible = true
        autocutButton?.let { button ->
            val showMultiAgent = SettingsManager.getInstance().getBooleanValue(
                31744, "auto_pick_enable_multi_agent_edit", true, false)

            // true selects the gradient style; false selects the solid style with a different
            // label and icon.
            if (showMultiAgent) {
                // Multi-agent: gradient background with dark text and icon
                button.background = GradientDrawable().apply {
                    setCornerRadius(200.dp)
                    setColors(
                        intArrayOf(
                            ThemeAttrResolver.resolveColor(R.attr.cb, button.context) ?: 0,
                            ThemeAttrResolver.resolveColor(R.attr.cd, button.context) ?: 0,
                        ),
                    )
                    orientation = GradientDrawable.Orientation.TL_BR
                }
                autocutLabel?.apply {
                    text = context.getString(R.string.moq)
                    // Falls back to black text
                    setTextColor(ThemeAttrResolver.resolveColor(R.attr.aqm, context) ?: Color.BLACK)
                }
                autocutIcon?.isVisible = true
                autocutIcon?.setTuxIcon(
                    IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_ai_autocut
                        widthPx = 20.dp.roundToInt()
                        heightPx = 20.dp.roundToInt()
                        tintAttr = R.attr.yj
                        contentDescription = button.context.getString(R.string.moq)
                    }
                )
            } else {
                // Multi-clip: solid background with clapperboard icon
                button.background = BackgroundBuilder().apply {
                    cornerRadius = 200.dp
                    fillColorRes = R.attr.zd
                }.build(button.context)
                autocutLabel?.apply {
                    text = context.getString(R.string.creation_autocut_entry_point)
                    // Falls back to white text
                    setTextColor(ThemeAttrResolver.resolveColor(R.attr.aqv, context) ?: Color.WHITE)
                }
                autocutIcon?.isVisible = true
                autocutIcon?.setTuxIcon(
                    IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_autocut_clapperboard
                        widthPx = 20.dp.roundToInt()
                        heightPx = 20.dp.roundToInt()
                        tintAttr = R.attr.aqv
                        contentDescription = button.context.getString(R.string.creation_autocut_entry_point)
                    }
                )
            }

            // Set autocutButton back to normal logic
            button.setOnClickListener {
                // Replaces the retry handler installed in error mode.
                actions.onAutocutClicked()
            }
            (button.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.startToStart = ConstraintLayout.LayoutParams.UNSET
                // Places the button after the confirm button with an 8 dp gap.
                params.startToEnd = R.id.ci5
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                params.marginStart = 8.dp.roundToInt()
                button.layoutParams = params
            }
        }
    }

    /**
     * Ends the first showing. The phase goes to REVEALED first, so repeated calls stop at the
     * guard. Then loading is hidden, the retry flag cleared, the buttons enabled and the title
     * set, and the reveal-in plays without callbacks.
     */
    fun revealContent() {
        if (isRevealed()) return
        transitionPhase(FirstShowPhase.REVEALED, "reveal_content")
        setLoadingVisible(false)
        errorRetryInProgress = false
        setContentEnabled(true)
        // With totalCoverCount 0, the title falls back to the plain string instead of a counted
        // plural.
        val total = totalCoverCount
        if (total > 0) {
            updateNavTitleCount(total)
        } else {
            navBar?.setNavTitle(NavTitle().apply { text = requireSceneContext().getString(R.string.mot) })
        }
        traceState("first_show_reveal", "totalCoverCount=$totalCoverCount")
        playRevealIn("first_show", null, null)
    }

    fun setContentEnabled(enabled: Boolean) {
        confirmButton?.isEnabled = enabled
        autocutButton?.isEnabled = enabled
        // Disabled buttons stay visible at half opacity rather than being hidden.
        val alpha = if (enabled) 1.0f else 0.5f
        confirmButton?.alpha = alpha
        autocutButton?.alpha = alpha
    }

    /**
     * Fades and scales contentContainer in from half size and fades loadingContainer in, each with
     * its own spring controller. onImageIn runs when the image alpha property ends, and onThemeIn
     * when the theme alpha ends. If any of the three views is missing, it returns before changing
     * anything, and neither callback runs.
     */
    fun playRevealIn(source: String, onImageIn: (() -> Unit)?, onThemeIn: (() -> Unit)?) {
        ToolsLog.log(LogTag.TOOLS, TAG, "[Anim] Reveal-in START source=$source")
        traceState("reveal_in_start", "source=$source")
        val imageTarget = contentContainer ?: return
        val themeTarget = loadingContainer ?: return
        val panel = panelView ?: return
        // Start values are set before the containers become visible, so they do not appear at full
        // size or opacity before the animation starts.
        imageTarget.alpha = 0f
        imageTarget.scaleX = 0.5f
        imageTarget.scaleY = 0.5f
        themeTarget.alpha = 0f
        imageTarget.isVisible = true
        themeTarget.isVisible = true
        // Both controllers share one spring parameter object.
        val spring = createDefaultRange()
        val imageIn = MotionController(
            panel.context,
            imageTarget,
            MotionSpec(
                MotionType.SPRING,
                spring,
                listOf(
                    MotionProperty("image_in_alpha", AlphaRange(0f, 1f)),
                    MotionProperty("image_in_scale_x", ScaleXRange(0.5f, 1f)),
                    MotionProperty("image_in_scale_y", ScaleYRange(0.5f, 1f)),
                ),
            ),
            false,
        )
        imageIn.addEndListener("image_in_alpha", ImageRevealListener(this, source, onImageIn))
        imageIn.start(true)
        // Stored so releaseAnimations can cancel it.
        imageInAnimator = imageIn
        val themeIn = MotionController(
            panel.context,
            themeTarget,
            MotionSpec(
                MotionType.SPRING,
                spring,
                listOf(MotionProperty("theme_in_alpha", AlphaRange(0f, 1f))),
            ),
            false,
        )
        themeIn.addEndListener("theme_in_alpha", ThemeRevealListener(this, source, onThemeIn))
        themeIn.start(true)
        themeInAnimator = themeIn
    }

    /**
     * Acts only once the repick out-animation is done and loading entry is pending, whichever flag
     * becomes true last. It hides both containers and applies any covers and debug text deferred
     * until now. It then starts the loading phase and checks at once whether that phase may
     * already end.
     */
    fun enterRepickLoading() {
        if (repickOutDone && loadingEnterPending) {
            ToolsLog.log(LogTag.TOOLS, TAG, "[Anim] Enter loading, hasPendingCovers=${pendingCovers != null}")
            traceState("repick_out_done_enter_loading", "pendingCovers=${pendingCovers != null}")
            contentContainer?.isInvisible = true
            loadingContainer?.isInvisible = true
            val covers = pendingCovers
            if (covers != null) {
                ToolsLog.log(
                    LogTag.TOOLS, TAG,
                    "[Cover] Applying deferred binding, uris=${covers.size}, token=$pendingToken",
                )
                // Uses the same non-blank, at-most-three rule as the layout in bindCovers, so the
                // edit badges match the visible slots.
                val validCount = minOf(3, covers.count { !it.isBlank() })
                bindCovers(pendingToken, covers)
                updateCoverBadges(validCount, totalCoverCount)
                pendingCovers = null
                pendingToken = 0L
            }
            val debugText = pendingDebugText
            if (debugText != null) {
                pluggableSpi(ITemplateDebugService::class.java)?.getCoverCount()
                repickTitle?.text = debugText
                pendingDebugText = null
            }
            // loadingStartTime anchors the one-second minimum that checkLoadingExit enforces.
            inLoading = true
            loadingStartTime = SystemClock.uptimeMillis()
            setLoadingVisible(true)
            // Covers reported ready before loading started have already set repickAllReady. Since
            // elapsed is about 0 here, the exit is then posted roughly 1000 ms later.
            checkLoadingExit()
        }
    }

    /**
     * Ends repick loading once loading is shown and every repick cover is ready, but no sooner
     * than 1000 ms after loadingStartTime. It is called from enterRepickLoading, from
     * onRepickCoverReady and by its own delayed runnable. Example: loading starts at uptime 10000
     * and the covers are ready at 10300, so 700 ms remain and one runnable is posted. At 11000 the
     * re-check finds nothing remaining and exits.
     */
    fun checkLoadingExit() {
        val elapsed = SystemClock.uptimeMillis() - loadingStartTime
        ToolsLog.log(
            LogTag.TOOLS, TAG,
            "[Anim] Exit loading check: inLoading=$inLoading, dataReady=$repickAllReady, elapsed=${elapsed}ms",
        )
        traceState("repick_loading_check", "inLoading=$inLoading dataReady=$repickAllReady elapsedMs=$elapsed")
        if (inLoading && repickAllReady) {
            // Keep loading visible for at least 1s
            val remaining = 1000L - elapsed
            if (remaining > 0L) {
                // Only one delayed re-check is kept; later calls within the window rely on the one
                // already posted.
                if (loadingExitRunnable == null) {
                    val runnable = Runnable { checkLoadingExit() }
                    loadingExitRunnable = runnable
                    panelView?.postDelayed(runnable, remaining)
                }
                return
            }
            ToolsLog.log(LogTag.TOOLS, TAG, "[Anim] Exit loading -> starting In animation")
            traceState("repick_loading_exit_start_in_anim", "")
            // Cleared so a later loading phase can post its own runnable.
            loadingExitRunnable = null
            inLoading = false
            setLoadingVisible(false)
            errorRetryInProgress = false
            ToolsLog.log(LogTag.TOOLS, TAG, "[Anim] In START")
            traceState("repick_in_anim_start", "totalCoverCount=$totalCoverCount")
            updateNavTitleCount(totalCoverCount)
            // Both flags are reset, so finishRepickIfDone waits for the two end callbacks of this
            // reveal.
            repickAnimDone = false
            repickDataReady = false
            playRevealIn(
                "repick",
                {
                    repickAnimDone = true
                    finishRepickIfDone()
                },
                {
                    repickDataReady = true
                    finishRepickIfDone()
                },
            )
        }
    }

    /**
     * Shows the edit icon only on the slot matching the visible cover count: 1 shows
     * firstCoverEditIcon and 3 shows thirdCoverEditIcon. A +N badge counts covers beyond three.
     * Example: coverCount 3 and total 7 give +4. With coverCount 2 and total 7 the badge stays
     * hidden, because not all three slots are filled.
     */
    fun updateCoverBadges(coverCount: Int, total: Int) {
        // Out-of-range counts are clamped, so 5 behaves as 3, and -1 hides every edit icon.
        val clamped = coverCount.coerceIn(0, 3)
        firstCoverEditIcon?.isVisible = clamped == 1
        secondCoverEditIcon?.isVisible = clamped == 2
        thirdCoverEditIcon?.isVisible = clamped == 3
        val extra = (total - 3).coerceAtLeast(0)
        if (clamped == 3 && extra > 0) {
            extraCountText?.text = "+$extra"
            extraCountText?.isVisible = true
            extraCountBadge?.isVisible = true
        } else {
            extraCountText?.isVisible = false
            extraCountBadge?.isVisible = false
        }
    }

    fun transitionPhase(phase: FirstShowPhase, trigger: String) {
        val previous = firstShowPhase
        // Setting the current phase again is a no-op and is not logged.
        if (previous == phase) return
        firstShowPhase = phase
        traceState(
            "first_show_phase_transition",
            "from=$previous to=$phase trigger=$trigger coversReady=$firstShowCoversReady",
        )
    }

    fun updateNavTitleCount(count: Int) {
        navBar?.setNavTitle(
            NavTitle().apply {
                // count is passed both as the plural quantity and as a string argument.
                text = ResourceText.getQuantityString(R.plurals.l0, count, count.toString())
            },
        )
    }

    fun setLoadingVisible(show: Boolean) {
        traceState(
            "loading_visibility",
            "show=$show repickInProgress=$repickUiInProgress firstShowPhase=$firstShowPhase",
        )
        // The footer starts after loadingView is shown and stops before it is hidden.
        if (show) {
            loadingView?.isVisible = true
            advertiserFooter?.start()
        } else {
            advertiserFooter?.stop()
            loadingView?.isVisible = false
        }
    }

    companion object {

        private const val TAG = "AutoPickPanelScene"

        /**
         * Spring parameters for every reveal-in; each call builds a new instance.
         */
        @JvmStatic
        fun createDefaultRange(): SpringParam {
            return SpringParam(
                MotionFloatValue(438.65f),
                MotionFloatValue(37.7f),
            )
        }
    }
}

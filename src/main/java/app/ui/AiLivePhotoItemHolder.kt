/*
 * Builds and updates a toolbar item view for AI live photos, showing a status icon, an optional
 * banner, a progress bar and a TimeRemainView progress dialog. createView inflates the layout,
 * optionally inflates the banner and the stubbed progress area, and registers observers on
 * AiLiveToolbarUiState so later changes re-run the update methods. updateState is the hub: it
 * compares the new state with currentState and then calls resetOnDismiss, updateIcon,
 * updateDefaultView and the dialog's show or dismiss. updateIcon picks its drawable and padding
 * from whether aiLiveView and defaultView are set. createView must run first, since every view
 * field starts null.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AiLivePhotoItemHolder : ComposeViewHost<AiLiveToolbarUiState>() {

    private var rootView: View? = null
    private var contentView: View? = null

    private var aiLiveStub: ViewStub? = null
    private var aiLiveView: View? = null
    private var progressContainer: FrameLayout? = null
    private var defaultView: View? = null
    private var progressBar: CircularProgressView? = null
    private var progressDialog: TimeRemainView? = null
    private var iconView: TuxIconView? = null
    private var iconContainer: FrameLayout? = null
    private var titleView: TuxTextView? = null
    private var imageView: SmartImageView? = null
    private var lottieView: GuideAnimationView? = null

    /**
     * Last state applied by updateState; used to skip repeated states and to tell when PROGRESS is
     * newly entered.
     */
    private var currentState: AiLivePhotoState? = null
    /**
     * True while the progress dialog is meant to show; the touch listener and updateState both
     * read it.
     */
    private var isProgressState: Boolean = false

    /**
     * Always false, so entering PROGRESS outside model binding sets isProgressState to true.
     */
    private val isProgressDialogDisabled: Boolean by lazy { false }

    /**
     * Base icon padding of 2dp in pixels; updateIcon adds another 2dp while the banner is shown.
     */
    private val iconPadding = DpConverter.toDp(2).toPx()

    init {
        DpConverter.toDp(1).toPx()
    }

    /**
     * With the banner shown, updateIcon draws the icon 2dp smaller (30dp) with 4dp padding on each
     * side; otherwise it is 32dp with 2dp padding.
     */
    private val iconSize = DpConverter.toDp(32).toPx() // size to match item image size

    override fun onDispose() {
    }

    override fun onItemChanged(model: AiLiveToolbarUiState) {
    }

    override fun createView(context: Context, model: AiLiveToolbarUiState): View {
        // Inflated with no parent, so the root's layoutParams stay null until a parent adds it,
        // and the uiStyle observer's safe call then skips the height change.
        val view = LayoutInflater.from(context).inflate(R.layout.ddi, null, false)
        contentView = view
        rootView = view
        view.apply {
            imageView = findViewById(R.id.xgx)
            iconContainer = findViewById(R.id.cke)
            titleView = findViewById(R.id.xhf)
            titleView?.text = ""
            lottieView = findViewById(R.id.xh7)
            iconView = findViewById(R.id.xha)
            findViewById<View>(R.id.l5f)
            findViewById<View>(R.id.lg0)
            aiLiveStub = findViewById(R.id.view_stub_ai_live_plugin)

            // aiLiveView holds the banner only when shouldShowBanner is set; updateIcon reads its
            // nullness to choose the icon, and the guide animation below uses it to decide whether
            // to play.
            aiLiveView = if (model.shouldShowBanner) {
                val bannerView = findViewById<ViewStub>(R.id.agd).inflate()
                val bannerBackground = bannerView.findViewById<View>(R.id.age)
                // make banner rounded
                bannerBackground.background = GradientDrawableBuilder().apply {
                    fillColorAttr = R.attr.ys
                    cornerRadius = DpConverter.toDp(18).toPx().toFloat()
                }.build(bannerView.context)

                // With the gate on, the banner is 40dp tall, the text label is shown and the other
                // child view is hidden.
                if (FeatureGate.isEnabled()) {
                    bannerBackground.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = DpConverter.toDp(40).toPx()
                    }

                    findViewById<TuxTextView>(R.id.agh)?.apply {
                        typeface = FontHelper.create(
                            fontWeight = 400,
                            fontSize = 10f,
                            lineSpacingMultiplier = 1f
                        )

                        LJJJJ(10f)
                        text = StringResolver.resolve(ToolbarTextKey.EDITING_PAGE_TOOLBAR_NEW_MODEL)
                        visibility = View.VISIBLE
                    }
                    findViewById<View>(R.id.agf)?.isGone = true
                }
                bannerView
            } else {
                null
            }

            // A ViewStub loses its parent once inflated, and inflate() throws when there is none,
            // so this check keeps the stub from being inflated twice.
            if (aiLiveStub?.parent is ViewGroup) {
                aiLiveStub?.inflate()

                progressContainer = findViewById(R.id.agj)
                defaultView = findViewById(R.id.agc)
                // When the banner feature is off, the default view is hidden once and the field is
                // dropped, so later updateDefaultView calls do nothing.
                if (!isAiLiveBannerEnabled()) {
                    updateDefaultView(model.state, isShow = false)
                    defaultView = null
                }
                progressBar = findViewById(R.id.rk3)
                // The dialog is created only once and only when imageView was found; otherwise it
                // stays null and every dialog call below is skipped.
                if (progressDialog == null) {
                    progressDialog =
                        imageView?.let { TimeRemainView(it, progressContainer, it.context) }
                }
                // The dialog is added at index 0 of the root, behind its other children, and the
                // touch listener is installed only at that moment. The listener returns false, so
                // touches still reach the view's other handlers.
                if (progressDialog?.parent == null) {
                    (this as? ViewGroup)?.addView(progressDialog, 0)
                    setOnTouchListener { _, event ->
                        if (isProgressState && event.actionMasked == MotionEvent.ACTION_UP) {
                            updateIcon(currentState)
                        }
                        false
                    }
                }
            }

            val videoModel = model.editModel

            if (aiLiveView == null) {
                val item = imageView
                val animationView = lottieView
                // The guide plays only when there is no banner; repeatCount 2 with RESTART plays
                // it three times, and the image is made visible when it ends.
                if (shouldPlayAiLiveGuide(videoModel) && animationView != null) {
                    animationView.setAnimation(R.raw.tux_lottie_common_creation_ailive_icon)
                    animationView.repeatCount = 2 //guided animation play 3 times
                    animationView.repeatMode = ValueAnimator.RESTART
                    animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            item?.isVisible = true
                        }
                    })
                    animationView.playAnimation()
                }
            }

            // This is set before updateState. With isFromModelBinding true, the PROGRESS branch
            // keeps this value, so binding alone decides whether the dialog appears.
            isProgressState =
                model.state == AiLivePhotoState.PROGRESS
            // The progress bar and dialog text are filled in before updateState may show the
            // dialog.
            updateProgress(model.progressModel)
            updateState(
                model.state,
                model.progressState,
                model.progressModel,
                isFromModelBinding = true
            )

            observe(AiLiveToolbarUiState::uiStyle) { style ->
                // make the item smaller for the short edit button style
                val newSize = if (style == EDIT_BUTTON_SHORT) {
                    DpConverter.toDp(24).toPx()
                } else {
                    DpConverter.toDp(32).toPx()
                }
                contentView?.layoutParams?.height = newSize
                imageView?.layoutParams?.let {
                    it.height = newSize
                    it.width = newSize
                }
            }

            observe(AiLiveToolbarUiState::progressModel) { info ->
                updateProgress(info)
            }

            // This observer and the next compute the same condition from the latest host state, so
            // the bar shows only when enableProgressBar and showProgressBar are both true,
            // whichever of them changed.
            observe(AiLiveToolbarUiState::enableProgressBar) { enabled ->
                progressBar?.isVisible =
                    enabled && hostState.latestOrNull?.showProgressBar == true
            }

            observe(AiLiveToolbarUiState::showProgressBar) { isShow ->
                progressBar?.isVisible =
                    hostState.latestOrNull?.enableProgressBar == true && isShow
            }

            observe(AiLiveToolbarUiState::banner) { isShow ->
                aiLiveView?.isVisible = isShow
            }

            // Deselecting hides the default view; selecting does not show it here.
            observe(AiLiveToolbarUiState::selected) { selected ->
                if (!selected) {
                    updateDefaultView(currentState, isShow = false)
                }
            }

            // Re-runs updateState from the latest host state; the currentState check makes this a
            // no-op when the state has not changed.
            observe(AiLiveToolbarUiState::promoteViewState) {
                val latest = hostState.latestOrNull
                updateState(latest?.state, latest?.progressState, latest?.progressModel)
            }
        }

        return view
    }

    /**
     * Hides the banner and drops the reference for good, so later updateIcon calls use the
     * non-banner branches. It is also passed to showProgress as the dismiss callback. The icon is
     * refreshed only when the latest state is DEFAULT.
     */
    fun resetOnDismiss() {
        aiLiveView?.isVisible = false
        aiLiveView = null
        val latest = hostState.latestOrNull
        if (latest?.state == AiLivePhotoState.DEFAULT) {
            updateIcon(latest.state)
        }
    }

    /**
     * Showing requires the DEFAULT state and no banner; hiding is unconditional.
     */
    fun updateDefaultView(state: AiLivePhotoState?, isShow: Boolean) {
        if (isShow) {
            if (state == AiLivePhotoState.DEFAULT && aiLiveView == null) {
                defaultView?.isVisible = true
            }
        } else {
            defaultView?.isVisible = false
        }
    }

    /**
     * Does nothing when the banner feature is off. Otherwise there are three cases: with a banner,
     * a smaller tinted icon with larger padding and the default view hidden; with no banner and no
     * defaultView, the color icon; with a defaultView, the gradient icon, with the default view
     * shown only in DEFAULT.
     */
    fun updateIcon(state: AiLivePhotoState?) {
        if (!isAiLiveBannerEnabled()) {
            return
        }
        if (aiLiveView != null) {
            (visibleState as MutableVisibleState<Boolean>).setValue(false)
            // shrink the icon and enlarge its padding while the AI Live banner is shown
            imageView?.let {
                it.setImageDrawable(IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_live_photo_ai
                    colorAttr = R.attr.a13
                    width = iconSize - DpConverter.toDp(2).toPx()
                    height = iconSize - DpConverter.toDp(2).toPx()
                }.build(it.context))
            }

            val paddingLarge = iconPadding + DpConverter.toDp(2).toPx()
            imageView?.setPaddingPx(paddingLarge, paddingLarge, paddingLarge, paddingLarge)
            updateDefaultView(state, isShow = false)
        } else {
            (visibleState as MutableVisibleState<Boolean>).setValue(true)
            if (defaultView == null) {
                imageView?.let {
                    it.setImageDrawable(IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_color_live_photo_ai
                        width = iconSize
                        height = iconSize
                    }.build(it.context))
                }
                val padding = iconPadding
                imageView?.setPaddingPx(padding, padding, padding, padding)
                updateDefaultView(state, isShow = true)
            } else {
                imageView?.let {
                    it.setImageDrawable(IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_color_live_photo_gradient
                        width = iconSize
                        height = iconSize
                    }.build(it.context))
                }
                val padding = iconPadding
                imageView?.setPaddingPx(padding, padding, padding, padding)
                if (state == AiLivePhotoState.DEFAULT) {
                    defaultView?.isVisible = true
                }
                return
            }
        }
    }

    /**
     * A null info is ignored, and a null progress sets the bar to 0. At 100 the dialog text is
     * cleared. Otherwise a remainTime updates the dialog with desc, or an empty string when desc
     * is null, and a missing remainTime clears it.
     */
    fun updateProgress(info: ProgressInfo?) {
        val progressInfo = info ?: return
        progressBar?.setProgress(progressInfo.progress ?: 0)
        if (progressInfo.progress == 100) {
            // progress finished
            progressDialog?.clearDesc()
        } else {
            progressInfo.remainTime?.let { remainTime ->
                progressDialog?.apply {
                    updateRemainTime(remainTime)
                    setDesc(progressInfo.desc ?: "")
                }
            } ?: run {
                progressDialog?.clearDesc()
            }
        }
    }

    fun updateState(
        state: AiLivePhotoState?,
        progress: ProgressState?,
        progressInfo: ProgressInfo?,
        isFromModelBinding: Boolean = false,
    ) {
        // Repeated states return early, so observer callbacks with the same state never show or
        // dismiss the dialog again.
        if (currentState == state) {
            return
        }
        when (state) {
            AiLivePhotoState.PROGRESS -> {
                // The banner is removed first, so the following updateIcon takes a non-banner
                // branch.
                resetOnDismiss()
                updateIcon(state) // set progress state icon
                progressBar?.resetAnimation()
                // While the dialog's scale animation runs, only the state is recorded and the
                // remaining steps are skipped.
                if (progressDialog?.scaleAnimatorSet?.isRunning == true) {
                    currentState = state
                    return
                }
                lottieView?.cancelAnimation()
                iconView?.setVisible(false)

                updateDefaultView(state, isShow = false)

                // Entering PROGRESS from another state, outside binding, clears the old text and
                // turns isProgressState on.
                if (currentState != AiLivePhotoState.PROGRESS && !isFromModelBinding) {
                    progressDialog?.clearDesc()
                    // show progress dialog only in progress state
                    isProgressState = !isProgressDialogDisabled
                }
                // The dialog is shown when progress display is on and either PROGRESS is newly
                // entered or the dialog is not showing. Binding reads time and text from
                // progressInfo, otherwise from ProgressState, defaulting to 0L and an empty
                // string.
                if (isProgressState && (currentState != AiLivePhotoState.PROGRESS || progressDialog?.isShowing == false)
                ) {
                    if (progressInfo?.mode == 2) {
                        progressDialog?.updateUiState = AiLivePhotoStateUpdate.UPDATE_REMAIN_TIME
                    }
                    progressDialog?.showProgress(
                        if (isFromModelBinding) progressInfo?.remainTime ?: 0L else progress?.remainTime ?: 0L,
                        if (isFromModelBinding) progressInfo?.desc ?: "" else progress?.desc ?: "",
                        onDismiss = ::resetOnDismiss,
                        onProgressBarDismiss = !isFromModelBinding
                    )
                    // Set here because the return skips the assignment at the end.
                    currentState = state
                    return
                } else {
                    // reset the progress container and the image
                    progressContainer?.apply {
                        scaleX = 1f
                        scaleY = 1f
                        alpha = 1f
                    }
                    imageView?.let {
                        it.translationX = 0f
                    }
                }
            }

            // On SUCCESS the dialog is dismissed and the icon is refreshed again from its dismiss
            // callback.
            AiLivePhotoState.SUCCESS -> {
                resetOnDismiss()
                updateIcon(state)
                lottieView?.cancelAnimation()
                isProgressState = false
                progressDialog?.dismiss({ updateIcon(state) })
            }

            else -> {
                updateIcon(state)
                progressDialog?.clearDesc()
                isProgressState = false
                // The callback reads currentState when it runs instead of capturing state, which
                // also covers a null state.
                progressDialog?.dismiss({ updateIcon(currentState) })
            }
        }
        currentState = state
    }
}

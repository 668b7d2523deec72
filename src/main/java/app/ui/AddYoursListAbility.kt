/*
 * Shows a list of recommended topics for the text being typed into a text sticker editor, or hides
 * it. `refreshStyle` checks the presenter state through a series of guards; each failed guard
 * hides the list through `resetStyle`, and the checks that pass lead to showing cached topics or
 * starting a load. Before each load task is launched, the coroutine scope in `loadingJob` is
 * cancelled and replaced. The flags `suppressed`, `isAddYoursRequested` and `showRequested` are
 * shared by the lifecycle overrides, the close button and `refreshStyle`. `init` makes
 * `refreshStyle` run again whenever the observed state ability changes while the lifecycle owner
 * is at least STARTED.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.tiktok.lite.R

// text style controller responsible for the "Add Yours" (add-yours sticker) section
class AddYoursListAbility(
    container: ViewGroup,
    val presenter: TextStickerEditPresenter,
) : TextStyleController(presenter) {

    /**
     * Set by the close button, this stops the list from showing until `requestAddYours`,
     * `clearState` or `onClose` clears it.
     */
    var suppressed = false
    var showRequested = false
    val container: ViewGroup = container
    val topicListView = container.findViewById<AddYoursTopicListView>(R.id.wx9)
    val closeContainer = container.findViewById<FrameLayout>(R.id.d0a)
    /**
     * This same list object is handed to the recycler in `init`, and `refreshStyle` treats an
     * empty list as needing a fetch.
     */
    val recommendTopics = mutableListOf<AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText>()
    var isAddYoursRequested = false
    var loadingJob: WorkScope = CoroutineScopeFactory.create(IoDispatcher.INSTANCE)
    /**
     * Holds the text of the last load; a change from it triggers a new fetch.
     */
    var lastSearchText: String = ""
    var isAnimating = false
    var panelAnimator: AnimatorSet? = null

    val titleLazy = lazy { container.findViewById<View>(R.id.apm) }
    val inputFieldLazy = lazy { container.findViewById<View>(R.id.bt4) }
    val topicDividerLazy = lazy { container.findViewById<View>(R.id.bt5) }
    val marginLazy = lazy { container.findViewById<View>(R.id.aig) }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun clearState() {
        suppressed = false
        isAddYoursRequested = false
        // Cancels any topic load still running.
        CoroutineScopeFactory.cancel(loadingJob, "")
    }

    override fun onClose() {
        showRequested = false
        suppressed = false
        isAddYoursRequested = false
        presenter.editorVisible = true
    }

    override fun isAddYoursActive(): Boolean {
        return isAddYoursRequested
    }

    /**
     * Every hiding branch of `refreshStyle` ends here, pushing GONE to the delegate.
     */
    override fun resetStyle() {
        val visibility = VisibilityState.GONE
        presenter.abilityDelegate.update({ visibility }, true)
    }

    override fun applyStyle() {
        showRequested = true
    }

    override fun requestAddYours() {
        isAddYoursRequested = true
        suppressed = false
    }

    override fun refreshStyle() {
        val currentCount = Keva.getRepo("text_suggest_ay").getInt("count", 0)
        val config = presenter.config
        // Example: a stored count of 10 with text options disabled hides the list, while a count
        // of 9 goes on to the next check.
        if (currentCount >= 10 && !config.textOptions.enabled) {
            resetStyle()
            return
        }
        if (presenter.isLocked || presenter.isBusy) {
            resetStyle()
            return
        }
        // The list stays hidden while the text panel is in either panel mode.
        val currentMode = presenter.textPanel?.getTextStyle()?.editorState
        if (currentMode == PanelMode.PANEL_EDITOR || currentMode == PanelMode.ONLY_PANEL) {
            resetStyle()
            return
        }
        if (!StickerTextHelper.supportsAddYours(presenter.stickerHolder.stickerId) || !presenter.editorVisible) {
            resetStyle()
            return
        }
        // A pending text input hides the list only when text options are disabled.
        val textInputHandler = findHandler(TextInputHandler::class) as TextInputHandler?
        if (textInputHandler != null && textInputHandler.hasPendingInput() && !config.textOptions.enabled) {
            resetStyle()
            return
        }
        val addYoursService = ContainerUtils.getTextService(presenter.stickerServices).resolver.invoke(StickerType.ADD_YOURS)
        // When a resolved add-yours sticker ability is available, `showRequested` is marked and
        // this list is hidden instead.
        if (addYoursService is AddYoursStickerAbility && addYoursService.isAvailable()) {
            showRequested = true
            resetStyle()
            return
        }
        // With text options disabled this branch is entered without an explicit request; with them
        // enabled, `isAddYoursRequested` must be set.
        if (!suppressed && (isAddYoursRequested || !config.textOptions.enabled)) {
            val currentText = presenter.textSource.getRecommendAyText.invoke()
            LLog.logger.i("TextEditAddYoursListAbility show, currentText: $currentText")
            // With options enabled and a request pending, blank text loads default topics instead
            // of hiding.
            if (config.textOptions.enabled && isAddYoursRequested && (currentText.isEmpty() || currentText.isBlank())) {
                showEmptyTextTopics(currentText)
                return
            }
            if (currentText.isEmpty() || currentText.isBlank()) {
                lastSearchText = ""
                CoroutineScopeFactory.cancel(loadingJob, "")
                resetStyle()
                return
            }
            // Fetches again when the text changed or nothing is cached; otherwise the cached
            // topics are shown.
            if (currentText != lastSearchText || recommendTopics.isEmpty()) {
                val oldText = lastSearchText
                // While the new load runs, a hidden list that holds results for a non-blank
                // earlier text is shown again.
                if (container.visibility != View.VISIBLE && !recommendTopics.isEmpty() && !oldText.isBlank()) {
                    showTopicList()
                }
                lastSearchText = currentText
                presenter.abilityState?.clear()
                CoroutineScopeFactory.cancel(loadingJob, "")
                loadingJob = CoroutineScopeFactory.create(IoDispatcher.INSTANCE)
                // The task gets both the new and the previous text.
                TaskLauncher.launch(loadingJob, null, null, AddYoursShowTask(this, currentText, oldText, null), 3)
                return
            }
            showTopicList()
            return
        }
        // Reached when the list is suppressed, or when options are enabled without a request.
        showRequested = true
        resetStyle()
    }

    fun showTopicList() {
        // Animates only while the add-yours ability is VISIBLE.
        if (presenter.abilityDelegate.getAbility(AddYoursAbilityKey.KEY).visibilityState() != VisibilityState.VISIBLE) {
            return
        }
        // Stops a running animation before the visibility check so a half-finished fade does not
        // continue.
        if (isAnimating) {
            container.animate().cancel()
        }
        if (container.visibility == View.VISIBLE) {
            return
        }
        ViewPreparer.prepare(container)
        ViewHelper.setVisibility(0, container)
        // The container starts transparent and offset, then fades and slides to 0 over 200 ms.
        val translationY = ButtonDimenTokens.slideOffset()
        ViewHelper.setGroupAlpha(container, 0f)
        ViewHelper.setGroupTranslationY(container, translationY)
        container.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(200L)
            .setInterpolator(Interpolators.decelerate())
            .setListener(null)
            .start()
    }

    /**
     * Reuses cached topics if present; otherwise loads default topics on the computation
     * dispatcher.
     */
    fun showEmptyTextTopics(currentText: String) {
        if (!recommendTopics.isEmpty()) {
            animateParentIn()
            return
        }
        LLog.logger.d("showRecommendTopicWhenTextEmpty")
        lastSearchText = currentText
        presenter.abilityState?.clear()
        CoroutineScopeFactory.cancel(loadingJob, "")
        loadingJob = CoroutineScopeFactory.create(SharedDispatchers.computation)
        TaskLauncher.launch(loadingJob, null, null, AddYoursDefaultTask(this, currentText, null), 3)
    }

    // Slides the list's parent up from 48dp below while fading it in.
    fun animateParentIn() {
        // Does nothing when the container's parent is not a View.
        val parent = container.parent as? View
        if (parent != null) {
            // Cancels any earlier set so two animations never drive the parent at once.
            panelAnimator?.cancel()
            panelAnimator = null
            ViewHelper.setViewAlpha(parent, 0f)
            ViewHelper.setViewTranslationY(parent, DpConverter.toPx(48))
            // The fade takes 100 ms while the slide takes 200 ms, so the parent is opaque halfway
            // through the slide.
            val alphaAnimator = ObjectAnimator.ofFloat(parent, View.ALPHA, 0f, 1f).apply {
                duration = 100L
                interpolator = LinearInterpolator()
            }
            val translationAnimator = ObjectAnimator.ofFloat(parent, View.TRANSLATION_Y, DpConverter.toPx(48), 0f).apply {
                duration = 200L
                interpolator = Interpolators.accelerate()
            }
            val animatorSet = AnimatorSet().apply {
                playTogether(alphaAnimator, translationAnimator)
                addListener(object : AnimatorListenerAdapter() {
                    // `AnimatorSet` also calls this after `cancel`, so a cancelled run still
                    // leaves the parent fully visible and in place.
                    override fun onAnimationEnd(animation: Animator) {
                        parent.alpha = 1f
                        parent.translationY = 0f
                    }
                })
            }
            panelAnimator = animatorSet
            ViewHelper.setVisibility(0, container)
            panelAnimator?.start()
        }
    }

    init {
        // The recycler receives `recommendTopics` itself, so loads that fill that list feed the
        // recycler directly.
        AddYoursPanel.setupRecycler(recommendTopics, topicListView, AddYoursItemClickFunction(this), true)
        // With text options enabled, the container gets 12 dp top and bottom margins.
        if (presenter.config.textOptions.enabled) {
            val layoutParams = container.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let {
                it.bottomMargin = DimenUtils.toPixels(DpConverter.toPx(12))
                it.topMargin = DimenUtils.toPixels(DpConverter.toPx(12))
            }
            ViewHelper.setGroupLayoutParams(layoutParams, container)
        }
        closeContainer.background = BackgroundBuilder().apply {
            radius = ButtonDimenTokens.closeButtonRadius().toFloat()
            backgroundAttr = R.attr.du
        }.build(closeContainer.context)
        val iconView = TuxIconView(closeContainer.context, null, R.attr.xb)
        ViewHelper.setLayoutParams(iconView, FrameLayout.LayoutParams(ButtonDimenTokens.closeIconSize.value.toInt(), ButtonDimenTokens.closeIconSize.value.toInt()).apply {
            gravity = Gravity.CENTER
        })
        iconView.setTuxIcon(IconDrawableBuilder().apply {
            iconRes = R.raw.icon_x_mark
            tintAttr = R.attr.e5
        })
        closeContainer.addView(iconView)
        // Closing suppresses the list and hides it until a new request or reset.
        ViewHelper.setOnClickListener(closeContainer, View.OnClickListener {
            suppressed = true
            resetStyle()
        })
        val addYoursState = presenter.abilityDelegate.getAbility(AddYoursStateKey.KEY)
        // Runs `refreshStyle` on each state change while the lifecycle owner is STARTED or later.
        addYoursState.observeWithState(presenter.lifecycleOwner, Lifecycle.State.STARTED) { refreshStyle() }
    }
}

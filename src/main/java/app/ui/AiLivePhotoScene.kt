/*
 * Builds the prompt-entry screen of the AI live photo flow: a nav bar, a fixed-ratio preview
 * frame, a text input with a clear button, and a list of suggested prompts driven by view-model
 * state. onViewCreated wires the views and subscribes to state slices. Successful preset or
 * generated prompt requests both flow into renderPrompts, which pages prompts through promptStore
 * and animates the list height. onShow and onHide swap and restore the window's soft-input mode
 * and toggle list exposure, while markNewPrompts logs each visible prompt once per showing through
 * usedPrompts.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils
import compat.InsetsCompat
import kotlinx.coroutines.launch

class AiLivePhotoScene :
    CoreFragment<AiLiveParams, AILivePhotoActions>(),
    SoftKeyBoardChangeListener {

    val promptContainer by lazyView<View>(R.id.xan)
    val navBar by lazyView<TuxNavBar>(R.id.iag)
    val previewContainer by lazyView<RatioLayout>(R.id.ie1)
    val promptList by lazyView<PromptListView>(R.id.idi)
    val backgroundView by lazyView<View>(R.id.x0r)
    val promptInput by lazyView<AltEditText>(R.id.wzm)
    val clearIcon by lazyView<TuxIconView>(R.id.xa1)
    val fadeIcon by lazyView<TuxIconView>(R.id.idh)
    /**
     * Created on first access, which is the init call in onViewCreated; hideKeyboard detaches it
     * again.
     */
    val keyboardListener by lazy {
        SoftKeyBoardListener(requireSceneContext(), this)
    }

    /**
     * Stays null until onActivityCreated builds it from the prompt model in the state at that
     * moment.
     */
    var consumable: AILivePromptConsumable? = null
    /**
     * Preset prompts come from the strategy, only non-empty prompt strings pass validation, and
     * four presets are shown; renderPrompts feeds and pages this store.
     */
    val promptStore by lazy {
        PromptModelProviderImpl(
            defaultPrompts = context().value.aiLiveStrategy().getPresetPromptModelList(),
            promptValidator = { prompt -> prompt.isNotEmpty() },
            promptMessage = { context().value.getString(R.string.a98) },
            presetPromptShowCount = 4
        )
    }
    /**
     * Prompt strings already logged during the current showing; onShow clears it so each prompt
     * can be logged again next time.
     */
    val usedPrompts by lazy { HashSet<String>() }
    /**
     * Set by launchLoad so loadPrompts starts at most once until onShow resets it.
     */
    var pendingRefresh = false
    /**
     * Set by a selection and cleared by a reselect, the clear-icon branch of onClick, or onHide.
     */
    var inputTouched = false
    /**
     * Null until the first onShow, so onHide restores a mode only after one was saved.
     */
    var savedSoftInputMode: Int? = null
    val promptFeatureEnabled by lazy { context().value.aili18nStrategy().promptFeature }

    override fun onItemSelected(position: Int) {
        inputTouched = true
    }

    /**
     * Acts only after a selection has set the flag, so two reselects in a row report mob data and
     * drop focus just once.
     */
    override fun onItemReselected(position: Int) {
        if (inputTouched) {
            inputTouched = false
            viewModel.updateMobData.invoke()
            promptInput.clearFocus()
        }
    }

    override fun onItemUnselected(position: Int) = Unit

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        consumable = AILivePromptConsumable(stateFlow().value.promptModel)

        SceneUtils.bindTag(this, "AILivePhotoScene", false) { }
        // The registered callback hides the keyboard, which also detaches the keyboard listener.
        SceneCallbacks.register(this, "AILivePhotoScene") { hideKeyboard() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Inflating through the themed context makes theme attributes used in the layout resolve
        // against this style.
        val contextWrapper = ThemedContext(SceneContextUtils.getContext(this), R.style.x2)
        return ViewUtils.inflate(inflater.cloneInContext(contextWrapper), R.layout.er5, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The insets listener and insets callback are installed only on SDK 35 and above; older
        // versions rely on the soft-input mode set in onShow.
        if (Build.VERSION.SDK_INT >= 35) {
            InsetsCompat.setInsetsListener(promptContainer, PromptInsetsListener(this))
            val insetsState = InsetsState()
            InsetsUtils.observe(view, PromptInsetsCallback(insetsState, this))
        }

        ViewUtils.touchThrottleExt({ }, promptContainer)

        val navBar = navBar
        navBar.setNavActions(NavActionGroup().apply {
            setStartActions(arrayOf<NavAction>(NavIconAction().apply {
                applyDefaultStyle()
                icon = R.raw.icon_chevron_left_offset_ltr
                setOnIconClickListener { hide() }
            }))
            // The centred title is added only when byLine is false.
            if (!stateFlow().value.byLine) {
                center = SheetTitle().apply {
                    title = getString(R.string.et)
                }
            }
        })
        promptList.bindLifecycle(lifecycle)

        val initColor = R.attr.zc
        backgroundView.background = BackgroundBuilder().apply {
            colorRes = initColor
            radius = Float.MAX_VALUE
        }.build(backgroundView.context)

        fadeIcon.run {
            val drawable = GradientDrawable()
            drawable.setCornerRadius(DpUtils.toPx(16))
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            val colors = IntArray(2)
            // A colour attribute that does not resolve falls back to 0 for that gradient stop.
            colors[0] = ThemeAttrResolver.resolveColor(R.attr.cb, context) ?: 0
            colors[1] = ThemeAttrResolver.resolveColor(R.attr.cd, context) ?: 0
            drawable.setColors(colors)
            background = drawable
            // The click goes through onClick, whose R.id.idh branch asks the view model for a new
            // prompt.
            ViewUtils.touchThrottleExt({ this@AiLivePhotoScene.onClick(this) }, this)
        }
        clearIcon.run {
            // Clearing happens only while the icon is visible; the emptied text then reaches the
            // PromptTextWatcher added below.
            ViewUtils.setClickListener(this, View.OnClickListener { if (isVisible) promptInput.setText("") })
            ViewUtils.setVisibility(this, 4)
            setTuxIcon(IconSpec().apply {
                width = FloatUtils.round(DpUtils.toPx(20))
                height = FloatUtils.round(DpUtils.toPx(20))
                iconRes = R.raw.icon_x_mark_circle_fill
                tintColorAttr = R.attr.a0z
            })
        }
        promptInput.run {
            addTextChangedListener(PromptTextWatcher(this@AiLivePhotoScene, 0))
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> false
                    else -> false
                }
            }
        }
        previewContainer.run {
            val provider = CornerOutlineProvider(9)
            // 0.5625 is 9/16.
            setAspectRatio(0.5625f)
            setOutlineProvider(provider)
            clipToOutline = true
        }

        // Posted so the sizes are read after layout; the height check avoids dividing by zero, and
        // a 540 by 960 frame reports 540 / 960 = 0.5625.
        HandlerHook.viewPost(backgroundView, Runnable {
            val width = previewContainer.width
            val height = previewContainer.height
            if (height > 0) {
                val ratio = width.toFloat() / height
                viewModel.updateAspectRatio.invoke(ratio)
            }
        })

        keyboardListener.init()

        // Only SUCCESS is rendered; other request states are ignored here, and null data renders
        // as an empty list.
        selectSubscribe(stateFlow(), AiLiveParams::gptPromptRequestState, Lifecycle.State.STARTED) { state ->
            if (state.state == PromptRequestStateType.SUCCESS) {
                renderPrompts(state.data ?: emptyList())
            }
        }

        if (promptFeatureEnabled) {
            // Preset prompts are observed only when the prompt feature is on, and only while
            // RESUMED.
            selectSubscribe(stateFlow(), AiLiveParams::presetPromptRequestState, Lifecycle.State.RESUMED) { state ->
                if (state.state == PromptRequestStateType.SUCCESS) {
                    renderPrompts(state.data ?: emptyList())
                }
            }
        }

        // Only a true value changes anything; the background and padding are not restored when
        // landscape turns false.
        selectSubscribe(stateFlow(), AiLiveParams::isLandscape, Lifecycle.State.RESUMED) { isLandscape ->
            if (!isLandscape) return@selectSubscribe

            navBar.setBackgroundColor(Color.TRANSPARENT)
            previewContainer.setPadding(0, 0, 0, 0)
        }

        selectSubscribe(stateFlow(), AiLiveParams::hintPrompt, Lifecycle.State.STARTED) { prompt ->
            applyHint(promptInput, prompt)
        }

        // Only a true value collapses the screen: the prompt container fades out over 200 ms and
        // the preview over 500 ms, each turned GONE when its fade ends.
        subscribeState(stateFlow(), AiLiveParams::extendPanel) { isExtendPanel ->
            if (isExtendPanel != true) return@subscribeState

            promptContainer.animate()
                .alpha(0.0f)
                .setDuration(200L)
                .withEndAction { promptContainer.visibility = View.GONE }
                .start()
            previewContainer.animate()
                .alpha(0.0f)
                .setDuration(500L)
                .withEndAction { previewContainer.visibility = View.GONE }
                .start()
        }

        // Prefill and prepare run in separate coroutines, so neither waits for the other.
        lifecycleScope.launch {
            viewModel.prefillPrompt()
        }
        lifecycleScope.launch {
            viewModel.prepare()
        }
    }

    override fun onShow() {
        // The current mode is saved before either branch overwrites it, so onHide can put it back.
        savedSoftInputMode = mActivity
            ?.window
            ?.attributes
            ?.softInputMode
        if (Build.VERSION.SDK_INT >= 35) {
            mActivity
                ?.window
                ?.setSoftInputMode(48)
        } else {
            mActivity
                ?.window
                ?.setSoftInputMode(16)
        }
        promptInput.requestFocus()
        val editable = EditTextHook.getText(
            promptInput,
            HookToken("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0HZ4QeWTB9SdOOpmZTFjztWs4BJQP1JU=", null)
        )
        // Places the caret at the end of the existing text, or at 0 when the text is null.
        promptInput.setSelection(editable?.length ?: 0)
        promptList.updateExposure(true)

        // Starting each showing with empty state lets launchLoad run again and lets markNewPrompts
        // log every visible prompt afresh.
        pendingRefresh = false
        usedPrompts.clear()
        markNewPrompts()
    }

    override fun onHide() {
        savedSoftInputMode?.let { softInputMode ->
            mActivity
                ?.window
                ?.setSoftInputMode(softInputMode)
        }
        inputTouched = false
        promptList.updateExposure(false)
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.xa1 -> {
                inputTouched = false
                viewModel.updateMobData.invoke()
            }

            R.id.idh -> {
                viewModel.updatePrompt.invoke()
            }
        }
    }

    /**
     * The listener is detached before the keyboard is hidden.
     */
    fun hideKeyboard() {
        keyboardListener.detach()
        KeyboardUtils.hideKeyboard(requireSceneContext(), promptInput)
    }

    /**
     * A non-empty prompt is formatted into the hint string; an empty one leaves the hint blank.
     */
    fun applyHint(input: AltEditText, prompt: String) {
        val p = prompt
        if (p.isNotEmpty()) {
            val s = getString(R.string.es, p)
            input.hint = s
        } else {
            input.hint = ""
        }
    }

    fun markNewPrompts() {
        for (attachedItem in promptList.attachedItemList) {
            val model = attachedItem.item as? PromptModel
            val position = attachedItem.position
            if (model != null) {
                // HashSet.add returns false for a string already present, so each prompt is logged
                // once per showing; position.inc() turns the 0-based index into a 1-based one.
                val isNewPrompt = usedPrompts.add(model.prompt)
                if (isNewPrompt) {
                    FeedTracker.logPromptShow(stateFlow().value.editModel, position.inc(), model)
                }
            }
        }
    }

    fun launchLoad() {
        // The flag is checked and set inside the coroutine, on the dispatcher of
        // LoadCoroutineContext.
        lifecycleScope.launch(LoadCoroutineContext()) {
            if (!pendingRefresh) {
                pendingRefresh = true
                viewModel.loadPrompts()
            }
        }
    }

    /**
     * The first call fills the list from a fresh page; later calls, with the feature on, merge new
     * prompts into the store and keep the current page. Every call ends by animating the list's
     * height.
     */
    fun renderPrompts(promptModelList: List<PromptModel>) {
        // A zero height means the list is still collapsed, so it is switched to wrap content and
        // faded in over 300 ms.
        if (promptList.height == 0) {
            val layoutParams = promptList.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewAnimUtils.reset(promptList)
                promptList.layoutParams = layoutParams
                ViewUtils.changeVisibility(0, promptList)
                promptList.animate().apply {
                    alpha(1f)
                    duration = 300
                    interpolator = Interpolators.standard()
                    start()
                }
                promptList.requestLayout()
            }
        }
        if (promptFeatureEnabled) {
            val stickersState: PromptRequestState = stateFlow().value.presetPromptRequestState
            val gptState: PromptRequestState = stateFlow().value.gptPromptRequestState

            // With presets already loaded and generated prompts not yet loaded, the first page is
            // shown in a single column.
            if (promptList.prompts.isEmpty()) {
                // 预设提示词已成功而 GPT 提示词尚未成功
                if (stickersState.state == PromptRequestStateType.SUCCESS &&
                    gptState.state != PromptRequestStateType.SUCCESS) {
                    promptList.updateSpanCount(1)
                }
                promptStore.updatePrompts(promptModelList)
                val models = promptStore.nextPage()
                promptList.prompts = models
                val first = promptStore.hintPrompt()
                val prompt = first.prompt
                applyHint(promptInput, prompt)
            } else {
                val prev = promptList.listLayoutManager
                // True when the list is still the single-column grid from the first fill; it is
                // widened to two columns.
                val prevIsSingleLineList = (prev is StaggeredGridLayoutManager) && (promptList.spanCount == 1)
                if (prevIsSingleLineList) {
                    promptList.updateSpanCount(2)
                }

                val store = promptStore
                val spanCount = promptList.spanCount
                // Rows of the current page to reorder, for example min(4, 4 / 2) = 2 for a page of
                // 4 with pageSize 4 and 2 columns.
                val rows = minOf(store.currentPage().size, store.pageSize / spanCount)
                // Existing prompts stay first and new ones are appended sorted by text, skipping
                // any whose text is already stored; the saved index is put back after
                // updatePrompts so the user stays on the same page.
                val validPromptList = ArrayList(store.allPrompts)
                val currentIndex = store.currentIndex
                for (prompt in promptModelList.sortedWith(compareBy { it.prompt })) {
                    val isNewPrompt = store.allPrompts.none { p -> p.prompt == prompt.prompt }
                    if (isNewPrompt) {
                        validPromptList += prompt
                    }
                }
                store.updatePrompts(validPromptList)
                store.currentIndex = currentIndex

                if (prevIsSingleLineList) {
                    val items = store.pages
                    val toMutableList = ArrayList(store.currentPage())
                    if (toMutableList.isNotEmpty()) {
                        // 按列重新排列当前页的提示词
                        for (row in rows - 1 downTo 0) {
                            val target = spanCount * row
                            if (target < store.currentPage().size && row != target) {
                                ListUtils.move(row, target, toMutableList)
                            }
                        }
                    }
                    // The reordered copy replaces the current page in the store's page list.
                    ListProtector.set(items, currentIndex, toMutableList)
                }

                val models = promptStore.currentPage()
                promptList.prompts = models
                if (prevIsSingleLineList) {
                    val listView = promptList
                    // Scrolls back to the top, then updates exposure after that scroll is laid
                    // out.
                    if (listView.anchorPosition >= 0) {
                        listView.promptListView.scrollToPosition(0)
                        HandlerHook.viewPost(listView.promptListView, Runnable { listView.updateExposure(true) })
                    }
                }
            }
        } else {
            // Without the prompt feature, each call replaces the stored prompts and shows the next
            // page.
            promptStore.updatePrompts(promptModelList)
            promptList.prompts = promptStore.nextPage()
            applyHint(promptInput, promptStore.hintPrompt().prompt)
        }

        val listView = promptList
        if (listView.prompts.isNotEmpty()) {
            val measuredHeight = listView.promptListView.measuredHeight
            // Re-measures with unspecified specs to get the new content height, then animates from
            // the old measured height to it over 300 ms.
            listView.promptListView.measure(0, 0)
            val animator = ValueAnimator.ofInt(measuredHeight, listView.promptListView.measuredHeight)
            animator.duration = 300L
            animator.addUpdateListener { animation ->
                val params = listView.promptListView.layoutParams
                // Each frame writes the animated value into the layout params so the list resizes
                // step by step.
                params.height = animation.animatedValue as Int
                listView.promptListView.layoutParams = params
            }
            animator.start()
        }
    }
}

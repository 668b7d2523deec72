/*
 * Drives a prompt panel made of a text input and a list of suggestion chips, in one of two layouts
 * chosen by StudioAiVideoPresetPromptFlag: a flex-wrapped chip list with the detail views, or a
 * horizontal chip list with the compact views. onActivityCreated wires the input listeners, picks
 * the layout and subscribes to state properties that fill the prompt, collapse the panel, hide the
 * keyboard or select chips. onInputLongClicked applies a chosen chip by reporting through the
 * action callbacks and writing its text into the input. Each adapter keeps the selection in
 * selectedPosition, where -1 means nothing is selected. animatePanelSize works out start and end
 * heights for each generation type and hands them to an animator listener.
 */
package app.ui

import Y.ScrollToPositionRunnable
import Y.ValueUpdateListener
import Y.ViewClickListener
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel
import com.ss.android.ugc.tiktok.lite.R

class AIPlaygroundPromptScene : BaseFragment2<AIPlaygroundPromptState, AIPlaygroundPromptActions>() {

    // ---------- lazy views ----------
    val titleText by deferredValue<AIPlaygroundPromptScene, TuxTextView> { fvb(R.id.ahl) }
    val hintTextView by deferredValue<AIPlaygroundPromptScene, TuxTextView> { fvb(R.id.ah6) }
    val compactFrameLayout by deferredValue<AIPlaygroundPromptScene, FrameLayout> { fvb(R.id.ah8) }
    val compactDividerView by deferredValue<AIPlaygroundPromptScene, View> { fvb(R.id.aj7) }
    val compactLinearLayout by deferredValue<AIPlaygroundPromptScene, LinearLayout> { fvb(R.id.ahh) }
    val detailLinearLayout by deferredValue<AIPlaygroundPromptScene, LinearLayout> { fvb(R.id.ahi) }
    val showMoreTextView by deferredValue<AIPlaygroundPromptScene, TuxTextView> { fvb(R.id.gxn) }
    val detailFrameLayout by deferredValue<AIPlaygroundPromptScene, FrameLayout> { fvb(R.id.ah7) }
    val detailDividerView by deferredValue<AIPlaygroundPromptScene, View> { fvb(R.id.aj6) }
    val linearRecyclerView by deferredValue<AIPlaygroundPromptScene, RecyclerView> { fvb(R.id.ga6) }
    val flexRecyclerView by deferredValue<AIPlaygroundPromptScene, RecyclerView> { fvb(R.id.ga1) }
    val showLessTextView: TuxTextView by deferredValue { fvb(R.id.g_q) }
    val titleContainerLayout by deferredValue<AIPlaygroundPromptScene, LinearLayout> { fvb(R.id.ah4) }
    val expandedContainerLayout by deferredValue<AIPlaygroundPromptScene, LinearLayout> { fvb(R.id.ah_) }
    val closeIconView by deferredValue<AIPlaygroundPromptScene, TuxIconView> { fvb(R.id.aar) }
    val inputEditText: SearchEditText by deferredValue { fvb(R.id.ahs) }
    val errorTextView: TuxTextView by deferredValue { fvb(R.id.afb) }

    /**
     * Only one adapter is attached, matching the flag: flexChipAdapter in type two,
     * linearChipAdapter otherwise; every selection helper below branches the same way.
     */
    val linearChipAdapter: ChipsAdapter by deferredValue { ChipsAdapter() }
    val flexChipAdapter: FlexChipAdapter by deferredValue { FlexChipAdapter() }

    /**
     * Reset to false whenever a chip's text is applied in onInputLongClicked.
     */
    var isInputDirty = false
    /**
     * True only while onInputLongClicked calls setText, so listeners given this scene can tell a
     * programmatic change from typing.
     */
    var isSettingText = false
    var isLocked = false
    /**
     * Pixel height left for the input, written only by the TEXT_TO_VIDEO branch of
     * animatePanelSize.
     */
    var availableInputHeight = 0

    init {
        // The returned height is discarded here.
        KeyboardHeightHelper.getSavedKeyboardHeight()
    }

    /**
     * Kept in a field so the same instance registered with the soft keyboard listener can later be
     * removed when ReleaseWindowListenerProperty fires.
     */
    val hslTouchListener = HslTouchListener(this)

    // ---------- Scene lifecycle ----------
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity.takeIf { it != null }?.let {
            SoftKeyboardHelper.createSoftKeyboardListener(it).addListener(hslTouchListener)
        }

        val editText = inputEditText
        // IME_ACTION_DONE with a raw TEXT class keeps the input single-action, so the editor
        // action listener gets a Done event instead of a newline.
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        editText.addTextChangedListener(PromptTextWatcher(this, 8))
        editText.onFocusChangeListener = PromptFocusChangeListener(this, 2)
        editText.setOnTouchListener(PromptTouchListener)
        editText.setOnEditorActionListener(PromptEditorActionListener(this, 1))

        // Type two wires the show-more toggle and the other mode wires the show-less toggle, so
        // only one of them responds to clicks.
        if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) ViewUtils5.setTextViewClickListener(showMoreTextView, ViewClickListener(this, 114))
        else ViewUtils5.setTextViewClickListener(showLessTextView, ViewClickListener(this, 116))

        ViewUtils5.setIconViewClickListener(closeIconView, ViewClickListener(this, 117))

        if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            setChipListVisible(true)
            val context = sceneContext
            if (context != null) {
                val recyclerView = flexRecyclerView
                // The second constructor argument 0 is the flexbox row direction; the four setter
                // calls that follow configure the manager before it is attached.
                val manager = FlexboxLayoutManager(context, 0)
                manager.LJJIFFI(0)
                manager.LJJII(1)
                manager.LJJIII(0)
                manager.LJJI(0)
                recyclerView.layoutManager = manager
            }
            // The adapter is attached even when sceneContext was null, unlike the linear branch
            // below, which attaches neither manager nor adapter without a context.
            flexRecyclerView.apply {
                adapter = flexChipAdapter
                setHasFixedSize(false)
            }
        } else {
            setChipListVisible(true)
            val context = sceneContext
            if (context != null) {
                linearRecyclerView.apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = linearChipAdapter
                }
            }
        }

        observeState(state, CachedPromptProperty) { noConditionState ->
            val prompt = noConditionState.prompt
            // Only fills an empty input, so a restored prompt never overwrites text the user has
            // already typed.
            if (prompt != null && inputEditText.text.isNullOrEmpty()) {
                inputEditText.setText(prompt)
            }
        }

        observeState(state, SecondarySelectedGenerationTypeProperty, Lifecycle.State.STARTED) { secondaryType ->
            if (secondaryType != AIGenerationType.TEXT_TO_VIDEO) return@observeState
            // Trims leading and trailing newlines, drops focus and posts the keyboard hide so it
            // runs after the focus change, then collapses the panel and shows the hint text again.
            inputEditText.setText(inputEditText.text?.trim('\n'))
            inputEditText.clearFocus()
            inputEditText.post {
                hideIme(inputEditText)
            }
            setExpandedState(false)
            setTitleVisible(true)
            updateInputHeight(false)
        }

        // Undoes the soft keyboard registration made at the start of onActivityCreated.
        observeState(state, ReleaseWindowListenerProperty) {
            mActivity?.let { activity ->
                SoftKeyboardHelper.createSoftKeyboardListener(activity).removeListener(hslTouchListener)
            }
        }

        observeState(state, CloseKeyboardStateProperty) {
            inputEditText.clearFocus()
            hideIme(inputEditText)
        }

        // A negative position clears the selection instead of selecting a chip; see selectChip.
        observeState(state, LoadTextInspirationProperty) { selectedPosition ->
            selectChip(selectedPosition)
        }

        observeState(state, RefreshTextInspirationProperty) {
            setChipListVisible(false)
            errorTextView.visibility = View.GONE
        }

        observeState(state, LoadImageInspirationProperty) {
            // Reports only the chips currently on screen in the flex list, as computed by
            // getVisibleChips.
            getActions().updateDisplayedTextItems.invoke(getVisibleChips())
        }

        observeState(state, SecondaryShrinkGenerateButtonProperty) { type ->
            if (type == AIGenerationType.TEXT_TO_VIDEO) return@observeState
            setExpandedState(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        ViewUtils5.inflateView(inflater, R.layout.k9, container, false) as ViewGroup

    // ---------- Panel and chip helpers ----------
    fun updateInputHeight(expanded: Boolean) {
        // Uses the same flag branches as setChipListVisible and setExpandedState: the detail views
        // at a fixed 76dp in type two, the compact views at 100dp otherwise. 0 and 8 are
        // View.VISIBLE and View.GONE, so expanding hides the divider and shows the layout, and
        // collapsing does the reverse.
        if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            detailLinearLayout.layoutParams.height = DimensionUtils2.toPixels(DpConverter2.toDp(76))
            ViewUtils5.setViewVisibility(if (expanded) 8 else 0, detailDividerView)
            ViewUtils5.setLinearLayoutVisibility(if (expanded) 0 else 8, detailLinearLayout)
        } else {
            compactLinearLayout.layoutParams.height = DimensionUtils2.toPixels(DpConverter2.toDp(100))
            ViewUtils5.setViewVisibility(if (expanded) 8 else 0, compactDividerView)
            ViewUtils5.setLinearLayoutVisibility(if (expanded) 0 else 8, compactLinearLayout)
        }
    }

    fun setChipListVisible(show: Boolean) {
        if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            ViewUtils5.setViewVisibility(if (show) 0 else 8, detailDividerView)
            ViewUtils5.setRecyclerViewVisibility(flexRecyclerView, if (show) 8 else 0)
            // The layout is hidden only when show is true; passing false leaves its visibility as
            // it was.
            if (show) ViewUtils5.setLinearLayoutVisibility(8, detailLinearLayout)
        } else {
            ViewUtils5.setViewVisibility(if (show) 0 else 8, compactDividerView)
            ViewUtils5.setRecyclerViewVisibility(linearRecyclerView, if (show) 8 else 0)
            if (show) ViewUtils5.setLinearLayoutVisibility(8, compactLinearLayout)
        }
    }

    /**
     * All five views follow expanded in type two, while the other mode keeps the close icon GONE
     * in both states.
     */
    fun setExpandedState(expanded: Boolean) {
        if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            ViewUtils5.setLinearLayoutVisibility(if (expanded) 0 else 8, expandedContainerLayout)
            ViewUtils5.setIconViewVisibility(closeIconView, if (expanded) 0 else 8)
            ViewUtils5.setTextViewVisibility(titleText, if (expanded) 0 else 8)
            ViewUtils5.setRecyclerViewVisibility(flexRecyclerView, if (expanded) 0 else 8)
            ViewUtils5.setFrameLayoutVisibility(if (expanded) 0 else 8, detailFrameLayout)
        } else {
            ViewUtils5.setLinearLayoutVisibility(if (expanded) 0 else 8, expandedContainerLayout)
            ViewUtils5.setIconViewVisibility(closeIconView, 8)
            ViewUtils5.setTextViewVisibility(titleText, if (expanded) 0 else 8)
            ViewUtils5.setRecyclerViewVisibility(linearRecyclerView, if (expanded) 0 else 8)
            ViewUtils5.setFrameLayoutVisibility(if (expanded) 0 else 8, compactFrameLayout)
        }
    }

    fun setTitleVisible(visible: Boolean) {
        ViewUtils5.setTextViewVisibility(hintTextView, if (visible) 0 else 8)
    }

    /**
     * Null text counts as short; only more than 1500 characters makes a prompt long, which shrinks
     * the expanded heights in animatePanelSize by 17dp.
     */
    fun isLongPrompt(): Boolean {
        val editable: Editable? = ApiCallHooks.getEditableText(inputEditText, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhZJyA3Tu71kQ2UKO9NhKPwoII+Q0PN53jtJdJrkzeqfiYSWknhRaXgzeaXGu9vqQpIfTV", null))
        return editable != null && editable.length > 1500
    }

    // Animates the panel height (and, for image-to-video, its translation) between the collapsed and expanded sizes.
    fun animatePanelSize(startHeight: Int, type: AIGenerationType, isOpen: Boolean) {
        // The holders are filled per type below and then read by the update listener; for types
        // not handled here they keep their initial values.
        val translationY = MovementScore()
        val translationY2 = MovementScore()
        val startHeightRef = IntHolder()
        val endHeight = IntHolder()
        // Opening moves the panel from translation 0 to -24dp and closing moves it back. Heights
        // go from panelCompactSize to 80dp on open and back on close; a long prompt ends at 63dp
        // (80 − 17). For example, in type two (panelCompactSize 86) opening runs 86dp → 80dp.
        if (type == AIGenerationType.IMAGE_TO_VIDEO) {
            val pixels = DimensionUtils2.toPixels(DpConverter2.toDp(24)).toFloat()
            translationY.element = if (isOpen) 0.0f else -pixels
            translationY2.element = if (isOpen) -pixels else 0.0f
            startHeightRef.element = DimensionUtils2.toPixels(
                if (isOpen) DpConverter2.toDp(panelCompactSize) else DpConverter2.toDp(80)
            )
            val compactHeightPx = DimensionUtils2.toPixels(DpConverter2.toDp(80))
            val maxExpandedHeightPx = DimensionUtils2.toPixels(DpConverter2.toDp(80)) - DimensionUtils2.toPixels(DpConverter2.toDp(17))
            endHeight.element = if (isOpen) {
                if (isLongPrompt()) maxExpandedHeightPx else compactHeightPx
            } else {
                DimensionUtils2.toPixels(DpConverter2.toDp(panelCompactSize))
            }
        } else if (type == AIGenerationType.AI_TRANSITION) {
            startHeightRef.element = DimensionUtils2.toPixels(
                if (isOpen) DpConverter2.toDp(166) else DpConverter2.toDp(80)
            )
            val compactHeightPx2 = DimensionUtils2.toPixels(DpConverter2.toDp(80))
            val maxExpandedHeightPx2 = DimensionUtils2.toPixels(DpConverter2.toDp(80)) - DimensionUtils2.toPixels(DpConverter2.toDp(17))
            endHeight.element = if (isOpen) {
                if (isLongPrompt()) maxExpandedHeightPx2 else compactHeightPx2
            } else {
                DimensionUtils2.toPixels(DpConverter2.toDp(166))
            }
        } else if (type == AIGenerationType.TEXT_TO_VIDEO) {
            // Without a parent scene or the container view the method returns before any animation
            // starts.
            val parentScene = mParentScene ?: return
            val parent: View = parentScene.findViewById(R.id.ahb) ?: return
            val parentHeight = parent.height
            val parentPaddingTop = parent.paddingTop
            val bottomPadding = DimensionUtils2.toPixels(DpConverter2.toDp(52))
            // Everything is in pixels. With density 1, parent height 800, paddingTop 20 and
            // startHeight 100: 800 − 20 − 52 − 100 = 628, then minus 92 (16+48+16+12) and minus 12
            // twice gives 512, which is stored in availableInputHeight.
            val availableHeight = parentHeight - parentPaddingTop - bottomPadding - startHeight
            val horizontalPadding = DimensionUtils2.toPixels(DpConverter2.toDp(16)) + DimensionUtils2.toPixels(DpConverter2.toDp(48)) + DimensionUtils2.toPixels(DpConverter2.toDp(16)) + DimensionUtils2.toPixels(DpConverter2.toDp(12))
            val verticalPadding = DimensionUtils2.toPixels(DpConverter2.toDp(12))
            val verticalPadding2 = DimensionUtils2.toPixels(DpConverter2.toDp(12))
            val finalAvailableHeight = availableHeight - horizontalPadding - verticalPadding - verticalPadding2
            availableInputHeight = finalAvailableHeight

            val panelLargeSizePx = DimensionUtils2.toPixels(DpConverter2.toDp(panelLargeSize))
            val maxExpandedHeightPx3 = finalAvailableHeight - DimensionUtils2.toPixels(DpConverter2.toDp(17))
            // In that example a long prompt gives 495 (512 − 17). Opening animates from
            // panelLargeSize dp (166 or 147) up to that size, and closing runs the reverse.
            val expandedSize = if (isLongPrompt()) maxExpandedHeightPx3 else finalAvailableHeight
            startHeightRef.element = if (isOpen) panelLargeSizePx else expandedSize
            endHeight.element = if (isOpen) expandedSize else panelLargeSizePx
        }

        // May be null when the parent scene or its view is missing; it is passed to the listener
        // as is.
        val frameLayout = mParentScene?.let { scene -> scene.mView }?.findViewById<FrameLayout>(R.id.ah9)
        // The animator only produces a 0→1 fraction over 150ms; the listener gets both heights,
        // both translations, the frame layout and the type.
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 150L
            addUpdateListener(ValueUpdateListener(startHeightRef, endHeight, this@AIPlaygroundPromptScene, type, frameLayout, translationY, translationY2, 0))
        }.start()
    }

    fun selectChip(position: Int) {
        // Only the upper bound is checked against itemCount; negative positions are sent to
        // clearSelection.
        if (position < 0) clearSelection()
        else if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            val adapter = flexChipAdapter
            if (position < adapter.itemCount) {
                val oldPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                // The "sel" payload asks for a partial rebind of the old and new chips instead of
                // a full rebind; the old one is skipped when nothing was selected.
                if (oldPosition != -1) adapter.notifyItemChanged(oldPosition, "sel")
                adapter.notifyItemChanged(position, "sel")
            }
        } else {
            val adapter = linearChipAdapter
            if (position < adapter.itemCount) {
                val oldPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                if (oldPosition != -1) adapter.notifyItemChanged(oldPosition, "sel")
                adapter.notifyItemChanged(position, "sel")
            }
            // The scroll to the chip is queued on the recycler view rather than run at once, and
            // it is queued even when the position failed the itemCount check.
            HandlerHook.viewPost(
                linearRecyclerView,
                ScrollToPositionRunnable(position, this, 12)
            )
        }
    }

    /**
     * Returns an empty list unless the flex list has a FlexboxLayoutManager with a visible child.
     */
    fun getVisibleChips(): List<AIPlaygroundChipsModel> {
        val layoutManager = flexRecyclerView.layoutManager
        if (layoutManager is FlexboxLayoutManager) {
            val child = layoutManager.LJIJ(0, layoutManager.childCount, false)
            // The start is the adapter position of the child found by the layout manager, or -1
            // when none is found.
            val startPosition = if (child == null) -1 else layoutManager.getPosition(child)
            val endPosition = layoutManager.findLastVisibleItemPosition()
            if (startPosition == -1 || endPosition < startPosition) return emptyList()
            val list = flexChipAdapter.chipState.chips
            // The end is capped at the list size: start 3, last visible 7 and 6 chips give
            // subList(3, 6). The result is a view backed by the adapter's chip list.
            return list.subList(startPosition, (endPosition + 1).coerceAtMost(list.size))
        }
        return emptyList()
    }

    fun clearSelection() {
        if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            val adapter = flexChipAdapter
            val selectedPosition = adapter.selectedPosition
            // Notifies only when something was selected, so a second call does no work.
            if (selectedPosition != -1) {
                adapter.selectedPosition = -1
                adapter.notifyItemChanged(selectedPosition, "sel")
            }
        } else {
            val adapter = linearChipAdapter
            val selectedPosition = adapter.selectedPosition
            if (selectedPosition != -1) {
                adapter.selectedPosition = -1
                adapter.notifyItemChanged(selectedPosition, "sel")
            }
        }
    }

    // ---------- Event handlers ----------
    fun onInputLongClicked(model: AIPlaygroundChipsModel, position: Int, isLongClick: Boolean) {
        if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            getActions().updateDisplayedTextItems.invoke(getVisibleChips())
            // The adapter position is reported as the selected item when choosing, and -1 when
            // cancelling.
            val selectedStart = if (isLongClick) position else -1
            getActions().updateSelectedItems.invoke(selectedStart)
        } else {
            val updateCache = getActions().updateTotalChipsCache
            val newTotalSize = if (isLongClick) position else -1
            // The cache receives a copy of the current chips, so later changes to the adapter list
            // do not alter what was passed.
            updateCache.invoke(ListUtils10.copyList(linearChipAdapter.chipState.chips), newTotalSize, emptyList())
        }

        ViewUtils5.setTextViewVisibility(errorTextView, 8)
        isInputDirty = false
        val text = model.content
        // The flag wraps only the setText call, so it is true just for the programmatic change.
        isSettingText = true
        inputEditText.setText(text)
        isSettingText = false

        if (isLongClick) getActions().mobClickEvent.invoke("click_choose_pre_prompt")
        else getActions().mobClickEvent.invoke("click_cancel_pre_prompt")
    }

    companion object {
        @JvmField
        val panelLargeSize = if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) 166 else 147

        @JvmField
        val panelCompactSize = if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) 86 else 117
    }
}

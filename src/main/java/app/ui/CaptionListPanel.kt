/*
 * Shows caption utterances in a RecyclerView for reviewing filler words and pauses, keeps one row
 * highlighted to follow video playback, and drives a bottom button that either confirms the
 * deletion or closes the panel. onCreateView looks up the views. onActivityCreated then builds the
 * layout manager and CaptionAdapter, but only when the scene has a preview API, and binds player
 * events and state. State bindings push utterances into the adapter, restyle the bottom button and
 * refresh its plural label. Touch and scroll listeners toggle isScrolling so that position events
 * do not move the highlight during a drag. refreshSelectedItems rebuilds the selected list and
 * highlightRanges from the adapter's utterances.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene
import com.ss.android.ugc.tiktok.lite.R
import X._0En2
import X._0zT9
import X._17tA
import kotlin.math.min

class CaptionListPanel : BaseFragment<CaptionFillerWordContentStates, CaptionFillerWordContentActions>() {

    /**
     * Cast on first access; if fillerWordScene() returns any other type, the as cast throws
     * ClassCastException at that point.
     */
    val fillerScene by lazy { (mEditorContext.fillerWordScene() as CaptionFillerWordScene) }
    var statsContainer: LinearLayout? = null

    // Header text views
    var titleText: TuxTextView? = null
    var countText: TuxTextView? = null

    var layoutManager: EditCaptionScene.HighLightLayoutManager? = null

    var captionRecyclerView: HashTagRecyclerView? = null

    var tipContainer: View? = null

    var captionAdapter: CaptionAdapter? = null

    var bottomPanel: _0En2? = null

    var gradientLayout: ConstraintLayout? = null

    /**
     * Player time captured on each video position event.
     */
    var lastOffset = 0L

    // Loading dots animation
    var loadingDots: LoadingDotsView? = null

    var coinTaskDialog: CoinTaskDialog? = null

    var panelTask: PanelTask? = null

    var hasPendingRefresh: Boolean = false

    var isInitialized = false

    /**
     * Set while a finger is on the list and cleared when scrolling goes idle; while true, position
     * events leave the highlight alone.
     */
    var isScrolling = false

    /**
     * Highlights the first fully visible row, clamped to the last item, or the last item when no
     * row is fully visible; returns early when the list is hidden or has no adapter.
     */
    fun syncCurrentPosition() {
        val lm = layoutManager ?: return
        if (captionRecyclerView?.isShown != true) return
        // Check if RecyclerView has adapter set
        if (captionRecyclerView?.adapter == null) return

        val firstVisiblePos = lm.findFirstCompletelyVisibleItemPosition()
        // Example: first fully visible 5 with itemCount 3 gives min(5, 2) = 2; with itemCount 0
        // the target is -1, the same value the bottom button passes to highlightItem to clear the
        // highlight.
        val targetPos = if (firstVisiblePos != -1) {
            min(firstVisiblePos, lm.itemCount - 1)
        } else {
            lm.itemCount - 1
        }

        // Only highlight if position changed
        if (captionAdapter?.getSelectedIndex() != targetPos) {
            captionAdapter?.highlightItem(targetPos)
        }
    }

    /**
     * Logs the delete confirmation with the counts of selected filler words and pauses and whether
     * each detection toggle is on; does nothing without a publish model.
     */
    fun trackDeleteConfirm(action: String) {
        val publishEditModel = fillerScene.publishEditModel ?: return

        // 计算选中的词数和句数
        var selectedWordCount = 0
        var selectedSentenceCount = 0
        // Example: two entries, one tagged SILENT with no FILLER words and one holding three
        // FILLER-tagged words, give pause_cnt 1 and filler_words_cnt 3.
        stateContainer.state.currentFilterWords.forEach { (_, data) ->
            if (data.filterTag == CaptionTag.SILENT.value) {
                selectedSentenceCount++
            }
            data.words.forEach { word ->
                if (word.tag == CaptionTag.FILLER.value) {
                    selectedWordCount++
                }
            }
        }

        // 卡片中勾选状态
        val hasFillerWords = stateContainer.state.selectedTags.contains(CaptionTag.FILLER)
        val hasPauses = stateContainer.state.selectedTags.contains(CaptionTag.SILENT)

        val eventBuilder = VideoEditPageUtils.buildEditorProEvent(1, publishEditModel, "")
        eventBuilder.addKeyValue("action", action)
        eventBuilder.addKeyValue(selectedWordCount, "filler_words_cnt")
        eventBuilder.addKeyValue(selectedSentenceCount, "pause_cnt")
        eventBuilder.addKeyValue("detect_filler_words_status", if (hasFillerWords) "on" else "off")
        eventBuilder.addKeyValue("detect_pauses_status", if (hasPauses) "on" else "off")

        EventTracker.trackEventAll("delete_filler_words_confirm_popup", eventBuilder.params)
    }

    /**
     * Labels the bottom button with a plural string for the number of selected entries, not words;
     * with 3 entries getQuantityString picks the form for 3 and formats 3 into it, and without a
     * scene context the assigned text is null.
     */
    fun refreshButtonText() {
        val totalCount = stateContainer.state.currentFilterWords.size
        bottomPanel?.text = sceneContext?.resources?.getQuantityString(R.plurals.go, totalCount, totalCount)
    }

    /**
     * Clears and rebuilds currentFilterWords from the adapter's utterances, so deselected
     * utterances drop out; with a null adapter both this list and highlightRanges end up empty.
     */
    fun refreshSelectedItems() {
        stateContainer.state.currentFilterWords.clear()
        captionAdapter?.utterances?.let { currentUtterances ->
            val subtitles = currentUtterances.mapNotNull { it.inlineUtterance }
            var index = 0
            // The index counts only utterances that have an inline utterance; selected flags
            // [true, false, true] add the pairs (0, first) and (2, third).
            subtitles.forEach {
                if (it.filterSelected) {
                    stateContainer.state.currentFilterWords.add(index to it)
                }
                index++
            }
        }
        // Sync highlightRanges with current selectedItems
        // Both lists use the same indices, so we can use index directly
        highlightRanges = stateContainer.state.currentFilterWords.mapNotNull { (index, data) ->
            val timeRange = when {
                // Whole-utterance range when containsValue finds the filterTag among all
                // CaptionTag values.
                data.filterTag.containsValue(CaptionTag.values().asList()) -> {
                    // Tagged utterance: use the entire utterance time range
                    data.startTime to data.endTime
                }

                else -> {
                    // Otherwise use the first word's time range if its tag is selected
                    val word = data.words.firstOrNull()
                    // Entries whose first word is missing or not tagged with a selected tag are
                    // dropped, so highlightRanges can be shorter than currentFilterWords.
                    if (word == null || !word.tag.containsValue(stateContainer.state.selectedTags)) {
                        return@mapNotNull null
                    }
                    // Word times go through toInt to fit the Int pairs.
                    word.startTime.toInt() to word.endTime.toInt()
                }
            }
            index to timeRange
        }
    }

    val viewModel by lazy { fillerScene.sharedViewModel }
    /**
     * Pairs of (selected entry index, (start time, end time)), rebuilt by refreshSelectedItems.
     */
    var highlightRanges: List<Pair<Int, Pair<Int, Int>>> = emptyList()
    /**
     * Runs from 0 to 1 over 15400 ms and pushes each value to loadingDots, skipping the update
     * when loadingDots was not found in onCreateView.
     */
    val progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 15400L
        addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            loadingDots?.setProgress(animatedValue)
        }
    }

    /**
     * When scrolling settles, clear isScrolling and snap the highlight to the visible position.
     */
    val scrollListener = object : InlineCaptionScrollListener() {
        override fun onIdle() {
            isScrolling = false
            syncCurrentPosition()
        }
    }

    /**
     * Tracks touch state so that position events are ignored while the user holds the list.
     */
    val touchListener = object : TouchStateListener {
        override fun onTouch(isTouching: Boolean) {
            isScrolling = isTouching
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a preview API no layout manager or adapter is created, so syncCurrentPosition
        // keeps returning early.
        val previewApi = fillerScene.getPreviewApi()
        if (previewApi != null) {
            fillerScene.bottomPanelApi?.setPanelEnabled(false)

            layoutManager = EditCaptionScene.HighLightLayoutManager(sceneContextOf(this), true)
            // The adapter starts empty and the utterances binding below fills it; the selection
            // and click handlers receive this panel.
            captionAdapter = CaptionAdapter(ArrayList(), isFromInlineHashTag = true, allowSelection = true, previewApi)
            captionAdapter?.isFillerWordMode = true
            captionAdapter?.setSelectionListener(FillerWordClickHandler(this))
            captionAdapter?.setClickHandler(CaptionClickHandler(this))

            captionRecyclerView?.apply {
                // Qualified because inside apply the bare name refers to the RecyclerView's own
                // layoutManager property.
                layoutManager = this@CaptionListPanel.layoutManager
                adapter = captionAdapter
                addItemDecoration(CaptionItemDecoration())
                (itemAnimator as? _17tA)?.LLILZIL = false
            }

            captionRecyclerView?.addOnItemTouchListener(touchListener)
            captionRecyclerView?.addOnScrollListener(scrollListener)
        }

        // Bind player progress to RecyclerView scrolling/highlighting
        val player = fillerScene.getNlePlayer() ?: return
        // Reached only when a player exists; otherwise the return above also skips every bindState
        // below.
        fillerScene.editorContext
            ?.eventHub()
            ?.getLiveData("video_position_event")
            ?.observe(this) {
                // During a drag the time is still recorded, but the row the user scrolled to keeps
                // its highlight.
                lastOffset = player.time
                if (!isScrolling) {
                    syncCurrentPosition()
                }
            }

        // Bind state to UI
        bindState(stateContainer, app.ui.CaptionStateReference, Lifecycle.State.STARTED) { state ->
            captionAdapter?.utterances = state.utterances
            // Full rebind because the whole utterance list is replaced.
            captionAdapter?.notifyDataSetChanged()
        }

        // Selected when every CaptionTag is chosen, or in single-word mode when exactly one tag is
        // chosen and it is that word's tag: a FILLER word with types {FILLER} selects the button,
        // with {SILENT} it does not.
        bindState(stateContainer, FilterWordTypesReference, Lifecycle.State.STARTED) { (types, singleModeWord) ->
            bottomPanel?.isSelected = types.containsAll(CaptionTag.values().asList()) || (singleModeWord?.let {types.size == 1 && FillerTagFinder.findByValue(it).let(types::contains)} ?: false)
        }

        bindState(stateContainer, SelectionStateReference, Lifecycle.State.STARTED) {
            refreshButtonText()
        }

        // Resync the highlight whenever the layout state turns true.
        bindState(stateContainer, LayoutStateReference, Lifecycle.State.STARTED) {
            if (it) {
                syncCurrentPosition()
            }
        }

        // Cache total filler words count when dialog opens (only first time)
        bindState(stateContainer, SheetShownEventReference) {
            // The shown flag is set before caching, so later sheet events skip this block; a
            // missing model or count caches 0.
            if (!fillerScene.isFillerWordDialogShown) {
                fillerScene.setFillerWordDialogShown(true)
                val publishModel = fillerScene.publishEditModel
                val fillerWordCount = publishModel?.editFillerWords?.fillerWordCount
                fillerScene.cacheTotalFillerWords(
                    fillerWordCount?.successfulDetectionCount ?: 0
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.x2)
        // Inflated without attaching; the caller adds the returned view.
        return (inflater.inflate(R.layout.c1r, container, false) as ViewGroup).also { panelView ->
            captionRecyclerView = panelView.findViewById<HashTagRecyclerView>(R.id.say)
            tipContainer = panelView.findViewById<View>(R.id.hha)?.also {
                // Apply background to close button (cil)
                it.findViewById<View>(R.id.cil)?.also { closeButton ->
                    closeButton.setBackgroundResource(R.drawable.akq)
                    // The close button only hides the tip container.
                    closeButton.setOnClickListener {
                        tipContainer?.isVisible = false
                    }
                }
            }

            gradientLayout = panelView.findViewById<ConstraintLayout>(R.id.edj)?.also {
                // Fall back to 0 when the attribute can't be resolved
                val background2 = ThemeAttrs.resolveAttr(R.attr.a0l, requireSceneContext()) ?: 0
                // The gradient runs top to bottom from co, derived from the resolved color by
                // _0zT9.LJIIL, to the resolved color itself.
                val co = _0zT9.LJIIL(background2, 0)
                it.background=
                        GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(
                                co,
                                background2
                            )
                        )
            }

            bottomPanel = panelView.findViewById<_0En2>(R.id.edi)?.also {
                it.setOnClickListener {
                    // A hidden list or a disabled button leaves nothing to confirm: refresh the
                    // content scene, close it, then hide the panel container.
                    if (captionRecyclerView?.isShown != true || it.isEnabled.not()) {
                        // No captions, hide panel completely
                        fillerScene.contentScene.refreshContent()
                        fillerScene.contentScene.performClose()
                        fillerScene.setPanelContainerVisible(false)
                    } else {
                        trackDeleteConfirm("go")
                        // The index is read before highlightItem(-1) clears the selection, so
                        // notifyItemChanged can still redraw the row that lost its highlight.
                        captionAdapter?.getSelectedIndex()?.takeIf { it != -1 }?.also { currentItem ->
                            captionAdapter?.highlightItem(-1)
                            captionAdapter?.notifyItemChanged(currentItem)
                        }
                    }
                }
                // Adjust margin bottom based on navigation bar height
                val height = activity?.window?.decorView?.let { decorView ->
                    WindowInsetsHelper.getNavigationBarHeight(decorView)
                } ?: return@also
                (it.layoutParams as ConstraintLayout.LayoutParams).apply { bottomMargin =
                    if (height < DimensionUtils.toPixels(DpConverter.toPixels(34)) - DimensionUtils.toPixels(DpConverter.toPixels(8))) {
                        // Tops the navigation bar height up to the converted 34, but never below
                        // the converted 8: a bar of 0 gives 34, a bar of 20 gives 14, and from 26
                        // up the margin stays at 8, so both branches meet at 26; without a window
                        // the margin is left unchanged.
                        DimensionUtils.toPixels(DpConverter.toPixels(34)) - height
                    } else {
                        DimensionUtils.toPixels(DpConverter.toPixels(8))
                    }}.also { layoutParams ->
                    it.layoutParams = layoutParams
                }
            }

            statsContainer = panelView.findViewById<LinearLayout>(R.id.n1k)
            titleText = panelView.findViewById(R.id.n3g)
            countText = panelView.findViewById(R.id.n2t)
            loadingDots = panelView.findViewById<LoadingDotsView>(R.id.n3p)
        }
    }

}

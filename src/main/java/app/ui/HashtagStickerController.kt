/*
 * Tracks hashtag spans in a text sticker's edit field, shows or hides a hashtag picker panel
 * depending on whether the cursor sits in hashtag text, and turns each span into per-line
 * positioned TextHashtagModel entries that are posted to the presenter's sticker state. Views are
 * resolved lazily through LazyFactory2 on first use. Showing the panel snapshots the presenter's
 * edit state, and hiding it restores that snapshot or clears the editing flag. shouldIntercept
 * combines a one-shot pending flag set by collectHashtagModels, the lock flag, panel visibility
 * and the presence of spans to decide whether this handler claims the input.
 */
package app.ui

import android.text.Editable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextHashtagModel
import com.ss.android.ugc.tiktok.lite.R

class HashtagStickerController(
    private val container: ViewGroup,
    private val presenter: TextStickerEditPresenter2
) : TextEditHandler(presenter) {

    /**
     * Hashtag ranges whose covered text still matches their span; rebuilt from scratch on each
     * refreshHashtagEntries call.
     */
    private val entries: MutableList<TextSelectionRange> = mutableListOf()
    private var hashtagContainer: FrameLayout? =
        container.findViewById(R.id.j2b)
    private val lazyStickerView = LazyFactory2.create { container.context.text_stickerView }
    private val lazyLayoutHost = LazyFactory2.create { container.context.textStickerView2 }
    private val lazyHashtagController = LazyFactory2.create {
        container.findViewById<TuxHashtagView>(R.id.ihg)
    }
    /**
     * Falls back to null when the hashtag view cannot be found, so getEditText then depends on the
     * callback alone.
     */
    private val lazyEditText = LazyFactory2.create { lazyHashtagController.value?.getEditText() }
    private val lazyPanelState = LazyFactory2.create { container.context.textStyleController }
    private val lazySpanList = LazyFactory2.create { ArrayList<TextSelectionRange>() }

    init {
        // The close icon gets a pill-shaped background and a 20dp icon, and tapping it hides the
        // panel through the same path used when the cursor leaves hashtag text.
        container.findViewById<TuxIconView>(R.id.j7b)?.also { closeView ->
            closeView.background = GradientDrawableBuilder().apply {
                cornerRadius = SelectableRadiusTokens.getRadiusPill().toFloat()
                defaultColorAttr = R.attr.du
            }.build(closeView.context)
            closeView.setTuxIcon(IconDrawableBuilder().apply {
                iconRes = R.raw.icon_x_mark
                colorAttr = R.attr.e5
                width = 20.dp.toPx().toInt()
                height = 20.dp.toPx().toInt()
            })
            closeView.setOnClick {
                setPanelVisible(false)
            }
        }
        // Wires the panel container into the hashtag view with select and show function objects
        // that hold this controller.
        lazyHashtagController.value?.attach(
            hashtagContainer, HashtagSelectFunction(this),
            HashtagShowFunction(this),
        )
        lazyHashtagController.value?.also { host ->
            host.show()
            host.reset()
        }
        // The panel starts hidden, so the first setPanelVisible(true) passes the already-visible
        // check and takes a state snapshot.
        container.gone()
        presenter.editState.getLiveState(HashtagListUIStateProperty)
            .observe(presenter.lifecycleOwner, Lifecycle.State.STARTED) { state ->
                when (state) {
                    HashtagListUIState.SHOW_LIST -> {
                    }
                    HashtagListUIState.UNKNOWN -> {
                    }
                }
            }
    }

    /**
     * When set, this edit text takes priority over the one found in the hashtag view.
     */
    private var callback: StickerEditText? = null
    override fun setCallback(callback: StickerEditText?) {
        this.callback = callback
    }

    /**
     * Set by collectHashtagModels when it posts at least one model, and cleared by the next
     * shouldIntercept call, which then returns true exactly once.
     */
    private var hasPendingUpdate: Boolean = false
    override fun showHashtagPanel() {
        getEditText()?.let {
            val text = it.getCompatEditTextText(
                ApiCallInfo(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4=",
                    null
                )
            )
            // Moving the cursor to the end means the panel opens only if hashtag text ends at the
            // last character.
            if (text != null) {
                it.setSelection(text.length)
                updateHashtagText(it.selectionStart, text)
            }
            // Editing is forced on whenever the sticker already carries hashtag content or a
            // non-empty hashtag list, even if the panel stayed hidden.
            presenter.stickerState.model.let { stickerModel ->
                if (stickerModel.hasHashtagContent
                    || stickerModel.hashtagList.isNullOrEmpty().not()
                ) {
                    presenter.editState.post(TextViewControlAction { state ->
                        state.copy(editing = true)
                    }, true)
                }
            }
        }
    }

    private var locked: Boolean = false
    /**
     * Edit state captured when the panel opens; non-null exactly while a snapshot is waiting to be
     * restored.
     */
    private var savedEditState: TextEditViewState? = null

    // 显示面板时保存当前编辑状态, 隐藏时恢复保存的状态
    private fun setPanelVisible(visible: Boolean) {
        // A disabled hashtag feature sends a show request into the hide branch, so the panel is
        // closed rather than left as is.
        if (visible && isHashtagDisabled().not()) {
            // Returning early keeps the first snapshot instead of overwriting it with the state
            // already modified by the previous show.
            if (container.isVisible) return
            lazyStickerView.value?.getStickerItem()?.resetState()
            savedEditState = presenter.editState.model.copy()
            container.isVisible = true
            presenter.editState.post(TextViewControlAction { state ->
                state.copy(editing = true)
            }, true)
        } else {
            container.isVisible = false
            // Without a snapshot there is nothing to restore, so editing is simply switched off;
            // with one, the saved state replaces the current state wholesale and is then dropped.
            if (savedEditState == null) {
                presenter.editState.post(TextViewControlAction { state ->
                    state.copy(editing = false)
                }, true)
            }
            savedEditState?.let { saved ->
                presenter.editState.post(TextViewControlAction { saved }, true)
                savedEditState = null
            }
        }
    }

    private fun getEditText(): AppTextView? {
        return callback ?: lazyEditText.value
    }

    override fun refreshHashtagEntries() {
        entries.clear()
        getEditText()?.also { editText ->
            val text = editText.getCompatEditTextText(
                ApiCallInfo(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4=",
                    null
                )
            )
            // An empty or missing text leaves entries empty and adds nothing to the span list.
            if (text.isNullOrEmpty()) {
                return
            }
            val spans = TextStickerSpans.getHashtagSpans(text)
            spans.forEach {
                val start = text.getSpanStart(it)
                val end = text.getSpanEnd(it)
                val range = TextSelectionRange(start = start, end = end)
                val substring = text.subSequence(start, end).toString()
                // A span whose covered text no longer equals its own recorded text is stale after
                // edits; it is removed from the text rather than recorded, e.g. a span for "#cat"
                // now covering "#ca".
                if (substring != it.text) {
                    text.removeSpan(it)
                } else {
                    entries.add(range)
                }
            }
            lazySpanList.value.addAll(entries)
        }
    }

    // 是否拦截: 面板可见或文本中存在 hashtag 时拦截
    override fun shouldIntercept(): Boolean {
        // The pending flag is consumed before any other check, so it takes effect for one call
        // only.
        if (hasPendingUpdate) {
            hasPendingUpdate = false
            return true
        }
        if (locked) {
            return true
        }
        if (container.isVisible) {
            return true
        }
        val spans = TextStickerSpans.getHashtagSpans(
            getEditText()?.getCompatEditTextText(
                ApiCallInfo(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4=",
                    null
                )
            )
        )
        // Also false when no edit text is available, provided getHashtagSpans yields no spans for
        // a null text.
        if (spans.isEmpty()) {
            return false
        }
        return true
    }

    // 根据光标位置查找 hashtag 文字, 找到时显示面板, 否则隐藏
    override fun updateHashtagText(index: Int, text: Editable?) {
        // When disabled, the panel is left exactly as it was, without hiding it.
        if (isHashtagDisabled()) return
        val hashtagText = TextStickerSpans.findHashtagText(index, text)
        if (hashtagText.isNullOrEmpty().not()) {
            hashtagText?.also {
                lazyHashtagController.value?.setTitle(it)
            }
            setPanelVisible(true)
        } else {
            setPanelVisible(false)
        }
    }

    // 根据 hashtag span 在布局中的位置收集 TextHashtagModel 并提交到 stickerState
    override fun collectHashtagModels() {
        // The panel is closed first, restoring any snapshot before the models are posted.
        setPanelVisible(false)
        lazyEditText.value?.also { editText ->
            val layout = (editText as TextView).layout ?: return
            val hashtagModels = mutableListOf<TextHashtagModel>()
            TextStickerSpans.getHashtagSpans(
                getEditText()?.getCompatEditTextText(
                    ApiCallInfo(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4=",
                        null
                    )
                )
            )
                .forEach { span ->
                    getEditText()?.also { editText ->
                        val spanStart =
                            editText.getCompatEditTextText(
                                ApiCallInfo(
                                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4=",
                                    null
                                )
                            )?.getSpanStart(span) ?: 0
                        // A missing text yields offset 0 for both ends, which maps to the first
                        // line.
                        val spanEnd = editText.getCompatEditTextText(
                            ApiCallInfo(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4=",
                                null
                            )
                        )?.getSpanEnd(span) ?: 0
                        val startLine = layout.getLineForOffset(spanStart)
                        val endLine = layout.getLineForOffset(spanEnd)
                        if (startLine <= endLine) {
                            for (currentLine in startLine..endLine) {
                                val currentStart =
                                    if (currentLine == startLine) spanStart else layout.getLineStart(
                                        currentLine
                                    )
                                // On inner lines the end offset is the line end minus one, so the
                                // right edge is taken at the last character of that line.
                                val currentEnd =
                                    if (currentLine == endLine) spanEnd else layout.getLineEnd(
                                        currentLine
                                    ) - 1
                                // Layout offsets are relative to the text area, so the padding is
                                // added to express x and y in the edit view's own coordinates.
                                val startXStr =
                                    layout.getPrimaryHorizontal(currentStart) + editText.paddingStart
                                val endXStr =
                                    layout.getPrimaryHorizontal(currentEnd) + editText.paddingStart
                                val name = span.hashtagId
                                val startX = startXStr.toInt()
                                val lineTop = layout.getLineTop(currentLine)
                                val top = lineTop + editText.paddingTop
                                val endX = endXStr.toInt()
                                val lineBottom = layout.getLineBottom(currentLine)
                                val bottom = lineBottom + editText.paddingTop
                                // Every "#" is stripped from the span text, so "#cat" becomes
                                // "cat"; the span's hashtagId becomes the model's id.
                                val hashtagModel = TextHashtagModel(
                                    span.text?.replace("#", ""), name, startX, top, endX, bottom,
                                    spanStart, spanEnd, null
                                )
                                hashtagModels.add(hashtagModel)
                            }
                        }
                    }
                }
            // The list is posted even when empty, which replaces any earlier hashtag models in the
            // sticker state.
            val hashtagModelXList = hashtagModels as List<TextHashtagModel>?
            presenter.stickerState.post(TextHashtagAction(hashtagModelXList), true)
            if (hashtagModels.isNotEmpty()) {
                hasPendingUpdate = true
            }
        }
    }

    /**
     * Hashtags are off for an empty sticker model, and also when the hashtag config is enabled
     * while a text style is applied in the style panel.
     */
    private fun isHashtagDisabled(): Boolean {
        return StickerUtils.isEmptyModel(presenter.stickerState.model) ||
                (presenter.config.hashtagConfig.enabled &&
                        lazyPanelState.value?.isStyleApplied == true)
    }
}

package app.ui

import android.animation.AnimatorSet
import android.text.Editable
import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.mention.MentionSpanData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMentionModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS94S0110000_8

class MentionPanelController(
    val container: ViewGroup,
    val secondaryContainer: ViewGroup,
    val presenter: TextStickerEditPresenter2
) : TextInputHandler(presenter) {

    val mentionPanelLazy = lazyAdaptive {
        val context = container.context
        presenter.resolveMentionPanel(context)
    }
    val mentionSpans = ArrayList<TextSelectionRange>(20)
    val mentionSpansLazy = lazyAdaptive {
        mentionSpans
    }
    val captionModeLazy = lazyAdaptive(presenter::getCaptionModeController)
    val captionStateLazy = lazyAdaptive(presenter::getCaptionStateManager)
    val inputLazy = lazyAdaptive(presenter::getInputController)
    val textViewLazy = lazyAdaptive(presenter::getCurrentStickerView)
    var mentionsDirty = false
    var hasPendingMention = false
    var keepVisible = false
    var mentionView: StickerEditText? = null
    var activeRange: TextSelectionRange? = null
    var visibilityAnimator: AnimatorSet? = null

    init {
        val panel = getMentionPanel()
        if (panel != null) {
            val ctx = container.context
            panel.attach(container, ctx, SelectUserFunction(this))
        }
        val isLegacyMention = presenter.sessionConfig.mentionConfig.isLegacyMention
        if (!isLegacyMention) {
            val textView = getTextView()
            if (textView != null) {
                val selectionListener = StickerSelectionListener(this, textView)
                textView.setTextMentionListener(selectionListener)
            }
        }
        val mentionListState = presenter.uiState.stateOf(MentionListUIStateProperty.INSTANCE)
        val owner = presenter.lifecycleOwner
        mentionListState.observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 952))
    }

    fun getMentionPanel(): MentionPanel? {
        return mentionPanelLazy.value as MentionPanel?
    }

    fun getTextView(): TextStickerView3? {
        return textViewLazy.value as TextStickerView3?
    }

    fun findSpanContaining(start: Int, end: Int): TextSelectionRange? {
        val iterator = mentionSpans.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                return null
            }
            val next = iterator.next()
            if (next.containsRange(start, end)) {
                return next
            }
        }
    }

    fun findSpanIntersecting(start: Int, end: Int): TextSelectionRange? {
        val iterator = mentionSpans.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                return null
            }
            val next = iterator.next()
            if (next.overlaps(start, end)) {
                return next
            }
        }
    }

    override fun isTextEmpty(): Boolean {
        return presenter.uiState.panel.contentVisible.isVisible()
    }

    override fun onTextCleared() {
        val tv = getTextView() ?: return
        if (tv.getLayout() == null) {
            return
        }
        val editTextView = getEditTextView() ?: return
        val s = TextUtils6.getEditTextText(editTextView, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HU=", null)) ?: return
        val spans = MentionEditHelper.findMentionSpans(s)
        if (spans.isEmpty()) {
            return
        }
        val models = buildMentionModels(s, spans)
        if (models.isEmpty()) {
            return
        }
        presenter.editorState.dispatch(AwS570S0100000_8(models, 947), true)
        hasPendingMention = true
    }

    override fun hasPendingInput(): Boolean {
        if (hasPendingMention) {
            hasPendingMention = false
            return true
        }
        if (keepVisible) {
            return true
        }
        if (container.getVisibility() == 0) {
            return true
        }
        val editTextView = getEditTextView()
        val cs = if (editTextView != null) TextUtils6.getEditTextText(editTextView, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HU=", null)) else null
        val spans = MentionEditHelper.findMentionSpans(cs)
        return spans.size != 0
    }

    override fun refreshInput() {
        this.mentionsDirty = false
        this.mentionSpans.clear()
        val editTextView = getEditTextView()
        if (editTextView != null) {
            val s = TextUtils6.getEditTextText(editTextView, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HU=", null))
            if (s != null && s.length != 0) {
                val spans = MentionEditHelper.findMentionSpans(s)
                for (span in spans) {
                    val start = s.getSpanStart(span)
                    val end = s.getSpanEnd(span)
                    val selectionRange = TextSelectionRange(start, end)
                    val spanText = s.subSequence(start, end).toString()
                    val matches = TextUtils.equals(spanText, span.text)
                    if (!matches) {
                        s.removeSpan(span)
                    } else if (span.type == 0) {
                        this.mentionSpans.add(selectionRange)
                    }
                }
                val target = mentionSpansLazy.value as MutableList<TextSelectionRange>?
                if (target != null) {
                    target.addAll(mentionSpans)
                }
            }
        }
    }

    override fun applyTextChange(isDeleting: Int, s: Editable) {
        val isMentionBlocked = StickerUtils.isMentionBlocked(presenter.editorState.model)
        if (isMentionBlocked) {
            this.setPanelVisible(false)
            return
        }
        val isLegacyFlow = presenter.sessionConfig.mentionConfig.isLegacyMentionFlow
        if (isLegacyFlow && (this.captionModeLazy.value as TextStyleController?)?.isStyleApplied() == true) {
            this.setPanelVisible(false)
            return
        }
        val mentionQuery = MentionEditHelper.getMentionQuery(isDeleting, s)
        if (mentionQuery == null) {
            this.setPanelVisible(false)
            return
        }
        val limitDelegate = MentionLimitDelegate.instance
        val allStickers = StickerServices.getStickers(presenter.host)
        val textStickers = allStickers.filter { it.stickerType == StickerType4.TEXT }

        var totalTextMentions = 0
        for (sticker in textStickers) {
            val textModel = ((sticker as TextStickerHolder).stickerModel.getMentionList())?.size ?: 0
            totalTextMentions = totalTextMentions + textModel
        }

        val currentMentionCount = presenter.editorState.model.mentionList?.size ?: 0
        val existingSpans = MentionEditHelper.findMentionSpans(getEditTextView()?.let { TextUtils6.getEditTextText(it, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HU=", null)) })
        val spanCount = existingSpans.size

        // Mention stickers only count toward the limit once a user is picked
        val mentionStickers = allStickers.filter { it.stickerType == StickerType4.MENTION }.map { it as MentionStickerController }
        val userMentionCount = mentionStickers.count { (it.getModelHolder().model as MentionStickerModel).userId != null }

        val remainingQuota = totalTextMentions - currentMentionCount + spanCount + userMentionCount
        val isLimitReached = limitDelegate.delegate(remainingQuota, ActivityUtils2.getActivity(container.context), LimitCallback.TEXT_MENTION)
        if (isLimitReached) {
            return
        }

        val currentSpans = MentionEditHelper.findMentionSpans(getEditTextView()?.let { TextUtils6.getEditTextText(it, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HU=", null)) })
        if (currentSpans.size >= 20) {
            this.setPanelVisible(false)
            val toastBuilder = ToastBuilder6(container)
            val format = container.context.getString(R.string.ghh)
            val formatted = ViewUtils5.formatString(format, 20)
            toastBuilder.setText(formatted)
            toastBuilder.show()
            return
        }

        val lazyPanel = getMentionPanel()
        if (lazyPanel != null && lazyPanel.runIfAllowed(AwS570S0100000_8(this, 948))) {
            return
        }
        this.setPanelVisible(true)
        val panel = getMentionPanel()
        if (panel != null) {
            val source = if ((captionStateLazy.value as TextAlignHandler?)?.isAligned() == true) {
                "caption_mode_click_button"
            } else {
                null
            }
            panel.insertMention(mentionQuery, source)
        }
    }

    fun getEditTextView(): AppTextView? {
        var view: AppTextView? = mentionView
        if (view == null) {
            view = getTextView()
        }
        return view
    }

    fun setPanelVisible(visible: Boolean) {
        var shouldShow = visible
        if (visible) {
            val panel = getMentionPanel()
            shouldShow = panel != null && panel.isPanelShown()
        }
        val contentVisible = presenter.uiState.panel.contentVisible.isVisible()
        if (contentVisible == shouldShow) {
            return
        }
        this.presenter.uiState.dispatch(AwS94S0110000_8(visible, this, 9), true)
    }

    override fun restoreSelection() {
        val isLegacyMention = presenter.sessionConfig.mentionConfig.isLegacyMention
        val tmpMentionView = mentionView
        if (!isLegacyMention) {
            if (tmpMentionView != null) {
                tmpMentionView.setTextMentionListener(TextEditSelectionListener(this, tmpMentionView))
            }
        }
        val editTextView = getEditTextView()
        if (editTextView != null) {
            val editText = TextUtils6.getEditTextText(editTextView, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HU=", null))
            if (editText != null) {
                editTextView.setSelection(editText.length)
                val pos = editTextView.getSelectionStart()
                val editable = editText
                applyTextChange(pos, editable)
            }
            val model = presenter.editorState.model
            val shouldShow = StickerUtils.shouldShowMentionPanel(model)
            if (shouldShow) {
                presenter.uiState.dispatch(AFwS230S0000000_8.`get$arr$`(559), true)
            }
        }
    }

    override fun commitPendingMentions() {
        this.setPanelVisible(false)
        val textView = getTextView()
        if (textView != null && textView.getLayout() != null) {
            val editTextView2 = getEditTextView()
            if (editTextView2 != null) {
                val editText = TextUtils6.getEditTextText(editTextView2, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HU=", null))
                if (editText != null) {
                    val existingMentions = MentionEditHelper.findMentionSpans(editText)
                    val mentionModels = buildMentionModels(editText, existingMentions)

                    val currentModel = presenter.editorState.model
                    val mentionList = currentModel.mentionList
                    val isTextTemplate = currentModel.textTemplateModel.enableTextTemplate

                    val textStr = presenter.editorState.model.textStr
                    // Templates keep their preset mentions that still occur in the text
                    if (isTextTemplate && mentionList != null && !mentionList.isEmpty() && mentionModels.isEmpty()) {
                        val filteredModels = ArrayList<TextMentionModel>()
                        for (model in mentionList) {
                            val text = model.mentionText
                            if (text != null && text.length != 0 && textStr.contains(text, false)) {
                                filteredModels.add(model)
                            }
                        }
                        mentionModels.addAll(filteredModels)
                    }

                    this.presenter.editorState.dispatch(AwS570S0100000_8(mentionModels, 957), true)

                    if (!mentionModels.isEmpty()) {
                        this.hasPendingMention = true
                    }
                }
            }
        }
        val spanView = this.mentionView
        if (spanView != null) {
            spanView.textMentionListener = null
            spanView.selectionListener = null
        }
        this.mentionView = null
    }

    fun buildMentionModels(editable: Editable, spans: Array<MentionSpanData>): MutableList<TextMentionModel> {
        val textView = getTextView()
        if (textView == null) {
            return mutableListOf()
        }
        val layout = textView.getLayout()
        if (layout == null) {
            return mutableListOf()
        }
        val result = ArrayList<TextMentionModel>()

        for (span in spans) {
            val spanTextView = getTextView()
            if (spanTextView == null) {
                continue
            }

            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            val startLine = layout.getLineForOffset(start)
            val endLine = layout.getLineForOffset(end)
            if (startLine > endLine) {
                continue
            }

            // One model per line the span covers
            for (line in startLine.. endLine) {
                val lineStart = layout.getLineStart(line)
                val lineEnd = layout.getLineEnd(line)

                val rangeStart = if (line == startLine) start else lineStart
                val rangeEnd = if (line == endLine) end else lineEnd - 1

                val startX = layout.getPrimaryHorizontal(rangeStart) + spanTextView.getPaddingStart()
                val endX = layout.getPrimaryHorizontal(rangeEnd) + spanTextView.getPaddingStart()

                val mentionModel = TextMentionModel(
                    span.uid ?: "",
                    span.secId ?: "",
                    span.username ?: "",
                    span.nickname ?: "",
                    span.avatarThumb,
                    startX.toInt(),
                    layout.getLineTop(line) + spanTextView.getPaddingTop(),
                    endX.toInt(),
                    layout.getLineBottom(line) + spanTextView.getPaddingTop(),
                    start,
                    end,
                    span.text,
                    false,
                    spanTextView.getWidth(),
                    spanTextView.getHeight()
                )
                result.add(mentionModel)
            }
        }
        return result
    }
}

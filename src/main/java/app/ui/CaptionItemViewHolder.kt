/*
 * The holder for the inline editable caption row. Each bind reads the adapter's state to choose
 * between the edit layout (checkbox and select area) and the normal layout (start time), and
 * animates the switch when the utterance is flagged. It then fills the edit text and swaps out
 * every listener and filter tied to the row position, so a recycled holder never reports its old
 * position. In rich-text mode it adds bubble spans for a highlighted last word and for silent
 * sentences. updateHighlight recolours the row and may restore the adapter's stored cursor.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.floor

class CaptionItemViewHolder(
    val adapter: CaptionAdapter,
    val rootView2: View,
    val hostContext: Context
) : CaptionViewHolder(hostContext, rootView2) {

    val timeText: TuxTextView = rootView2.findViewById(R.id.zjc)
    val checkBox: CaptionCheckBox = rootView2.findViewById(R.id.tx0)
    val editText = rootView2.findViewById<SoftKeyTextSource>(R.id.d1v)
    val selectArea = rootView2.findViewById<View>(R.id.txr)
    val actionView = rootView2.findViewById<View>(R.id.dov)
    /**
     * Kept so that the next bind can remove it before setText. Otherwise the old watcher would
     * fire with a stale position and watchers would pile up on the recycled holder.
     */
    private var captionTextWatcher: CaptionTextWatcher? = null

    override fun bind(utterance: CaptionUtterance, position: Int, isHighlight: Boolean) {
        val startTime = utterance.getStartTime()

        timeText.text = TextStickerUtils.formatTime(startTime)
        timeText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The margin is 20dp only when largeText is true. When it is false or null, the margin
            // is 12dp.
            marginStart = (if (adapter.largeText == true) 20 else 12).dp2pxF.toPxInt()
        }
        checkBox.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = (if (adapter.largeText == true) 20 else 12).dp2pxF.toPxInt()
        }

        if (adapter.isEditing) {
            (rootView2 as? ConstraintLayout)?.run {
                // First the old layout (after the time) is applied. Then, on the next frame, a
                // 200ms delayed transition is started and the checkbox layout is applied. This
                // order gives the transition a start state to animate from.
                if (utterance.needAnim) {
                    adapter.constrainToText(this)
                    val transition: BaseTransition = TransitionGroup().apply {
                        setDuration(200L)
                        setInterpolator(
                            InterpolatorFactory.createCubicBezierInterpolator(0.33f, 0.86f, 0.2f, 1f)
                        )
                    }
                    HandlerHook.viewPost(this, Runnable {
                        TransitionHelper.beginDelayedTransition(this, transition)
                        adapter.constrainToCheckBox(this)
                    })
                } else
                adapter.constrainToCheckBox(this)
            }
            checkBox.visibility = View.VISIBLE
            timeText.visibility = View.INVISIBLE
            checkBox.isChecked = utterance.isSelected
            selectArea.visibility = View.VISIBLE
            selectArea.click {
                utterance.isSelected = !utterance.isSelected
                // The callback gets true only when the list is non-empty and every utterance is
                // selected. For example, with three rows and two selected, tapping the third
                // reports true.
                adapter.editCallback?.onSelectedChanged(adapter.utterances.isNotEmpty() && adapter.utterances.all { it.isSelected })
                checkBox.isChecked = utterance.isSelected
            }
        } else {
            (rootView2 as? ConstraintLayout)?.run {
                // This mirrors the edit branch in reverse. The checkbox layout is applied first,
                // then the layout after the time inside the posted transition.
                if (utterance.needAnim) {
                    adapter.constrainToCheckBox(this)
                    val transition: BaseTransition = TransitionGroup().apply {
                        setDuration(200L)
                        setInterpolator(
                            InterpolatorFactory.createCubicBezierInterpolator(0.33f, 0.86f, 0.2f, 1f)
                        )
                    }
                    HandlerHook.viewPost(this, Runnable {
                        TransitionHelper.beginDelayedTransition(this, transition)
                        adapter.constrainToText(this)
                    })
                } else {
                    adapter.constrainToText(this)
                }
            }
            checkBox.visibility = View.INVISIBLE
            selectArea.visibility = View.GONE
            timeText.visibility = View.VISIBLE
            val timeTextStartTime = utterance.getStartTime()
            timeText.text = TextStickerUtils.formatTime(timeTextStartTime)
        }

        updateHighlight(position, isHighlight)

        with(editText) {
            // The previous visibility is passed to the animator as the starting state.
            val preVisibility = visibility
            isVisible = true
            VisibilityAnimator.animateView(preVisibility, View.VISIBLE, this)
        }

        // The inline text is preferred over the plain utterance text. An empty string becomes one
        // space, so the text has the character that the silent-sentence span over 0..1 covers.
        val seq =
            (utterance.inlineUtterance?.textStr
                ?: utterance.utterance?.text)
                .let { if (it == "") " " else it }
        ToolsLog.debug(
            LogTag.SYNC,
            "marlo",
            " editTextCaptionItem.setText(caption): $position, $seq"
        )

        captionTextWatcher?.let { editText.removeTextChangedListener(it) }
        captionTextWatcher = null
        editText.setText(seq)
        // A new focus watcher is made on each bind, so it carries this bind's position.
        editText.onFocusChangeListener =
            FocusWatcher(position, this, adapter)
        if (adapter.richTextEnabled) {
            // The text wraps its content but stays within its constraints, pinned to the start
            // side.
            editText.layoutParams = editText.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                constrainedWidth = true
                horizontalBias = 0f
            }
            val focusClickListener = View.OnClickListener {
                adapter.focusCallback?.requestFocus(position, adapter.cursorPosition)
                // Clearing the cursor after use keeps a later click from reusing a stale offset.
                adapter.cursorPosition = -1
            }
            val wrappedListener: View.OnClickListener =
                if (ClickWrapConfig.enabled) ClickListenerWrapper(focusClickListener) else focusClickListener
            val trackingListener = TrackingClickListener(wrappedListener)
            if (OfflineMode.config.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(editText)
            }
            editText.setOnClickListener(trackingListener)

            actionView.click {
                adapter.focusCallback?.showMenu(position)
            }
        }
        // The filters are replaced on each bind. The max-length callback must carry this bind's
        // position.
        editText.filters = arrayOf<InputFilter>(
            MaxLengthFilter(InputLimitCallback(position, this, adapter)),
            LengthLimitFilter(Int.MAX_VALUE)
        )
        if (adapter.richTextEnabled) {
            editText.highlightColor = Color.TRANSPARENT
            editText.movementMethod = LinkMovementMethod.getInstance()
            // Spans get taps through LinkMovementMethod. Because the view is not focusable, a tap
            // goes to the spans and the click listener, and focus is requested only through
            // focusCallback.
            editText.isFocusable = false

            val applySpan = SpanApplier(this, 0)
            // An unresolved attribute gives colour 0. The blended colour is used for marked
            // utterances.
            val colorTextRed = ThemeAttrs.resolveColor(R.attr.zg, theme) ?: 0
            val colorTextRedSecondary = ThemeAttrs.resolveColor(R.attr.zc, theme) ?: 0
            val colorTextRedSecondaryBg =
                ColorMixer.blend(colorTextRed, colorTextRedSecondary)
            // last word of the sentence, kept only when its tag is one of the highlighted tags
            val highlight =
                ListUtils.lastOrNull(utterance.getWords())?.takeIf { word ->
                    adapter.highlightTags.any { it.value == word.tag }
                }
            if (highlight != null) {
                val tag = highlight.tag
                // The bubble and the clickable span cover characters 0 to length of the text. They
                // are applied only if the word's length fits in the current text: a 5-character
                // word on 3 characters of text adds nothing.
                if (CaptionTagUtils.contains(tag, adapter.highlightTags)) {
                    val isBlur = utterance.isMarked()
                    val length = highlight.text.length
                    val bubble = BubbleSpan(
                        if (isBlur) {
                            colorTextRedSecondaryBg
                        } else {
                            colorTextRedSecondary
                        },
                        6.dp2pxF,
                        5.dp2pxF,
                        CaptionAdapter.lineSpacing,
                        isBlur,
                        null
                    )
                    val editable = TextAccess.getText(
                        editText,
                        AccessCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9fHnYUJBf+25L2uSsYY/FqqbA9yL9IG", null)
                    )
                    if (length <= (editable?.length ?: 0)) {
                        applySpan.invoke(
                            bubble,
                            TextSentenceSpan(
                                position,
                                utterance,
                                isBlur,
                                adapter,
                                tag
                            ),
                            0,
                            length
                        )
                    }
                }
            }
            if (CaptionTagUtils.contains(utterance.getTag(), listOf(CaptionTag.SILENT))) {
                val isBlur = CaptionTagUtils.contains(utterance.getTag(), adapter.highlightTags)
                val isMarked = utterance.isMarked()
                // The label shows the duration truncated to two decimals. For example, start 1000
                // and end 3456 give 2.456, then floor(245.6)/100 = 2.45, shown as "[2.45s]".
                val seconds = (utterance.getEndTime() - utterance.getStartTime()).toFloat() / 1000
                // If the silent tag is not highlighted, the bubble has colour 0, no horizontal
                // padding and no clickable span. If it is highlighted, marked rows use the blended
                // colour.
                val silentColor = if (!isBlur) {
                    0
                } else if (!utterance.isMarked()) {
                    colorTextRedSecondary
                } else {
                    colorTextRedSecondaryBg
                }
                val bubble = BubbleSpan(
                    silentColor,
                    if (isBlur) {
                        6.dp2pxF
                    } else {
                        0f
                    },
                    5.dp2pxF,
                    CaptionAdapter.lineSpacing,
                    utterance.isMarked(),
                    "[${floor(seconds * 100) / 100}s]"
                )
                val silentSpan = SilentSentenceSpan(position, utterance, isMarked, adapter)
                applySpan.invoke(bubble, if (!isBlur) null else silentSpan, 0, 1)
            }

            val hasRawHighlight = highlight != null
            // Rows with a bubble get the wider 7dp spacing so the bubble backgrounds fit. Other
            // rows get 3dp.
            editText.setLineSpacing(
                if (hasRawHighlight ||
                    CaptionTagUtils.contains(utterance.getTag(), listOf(CaptionTag.SILENT))
                ) {
                    CaptionAdapter.lineSpacing
                } else {
                    3.dp2pxF
                },
                1.0f
            )
        }
        // The watcher is added only after setText, so filling the text does not fire it.
        captionTextWatcher = CaptionTextWatcher(position, this, adapter).also {
            editText.addTextChangedListener(it)
        }
        editText.setSoftKeyListener(TextSourceWatcher(position, this, adapter))
    }

    override fun updateHighlight(position: Int, isHighlight: Boolean) {
        if (isHighlight) {
            // If an attribute doesn't resolve, the colour it would set is left unchanged.
            ThemeAttrs.resolveColor(R.attr.yq, theme)?.let { rootView2.setBackgroundColor(it) }
            ThemeAttrs.resolveColor(R.attr.a0r, theme)?.let { editText.setTextColor(it) }
            // The cursor is restored only outside edit mode, on the lastPosition row, with a
            // stored cursor. The selection is set only when the cursor is positive and within the
            // text: a cursor of 8 on 5 characters only focuses the view.
            if (!adapter.isEditing && position == adapter.lastPosition && adapter.cursorPosition != -1) {
                editText.requestFocus()
                val cursor = adapter.cursorPosition
                if (cursor > 0) {
                    val editable = TextAccess.getText(
                        editText,
                        AccessCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9fHnYUJBf+25L2uSsYY/FqqbA9yL9IG", null)
                    )
                    if (editable != null && cursor <= editable.length) {
                        editText.setSelection(adapter.cursorPosition)
                    }
                }
            }
        } else {
            ThemeAttrs.resolveColor(R.attr.tu, theme)?.let { rootView2.setBackgroundColor(it) }
            ThemeAttrs.resolveColor(R.attr.yu, theme)?.let { editText.setTextColor(it) }
        }
    }

    override fun getContext(): Context = hostContext
}

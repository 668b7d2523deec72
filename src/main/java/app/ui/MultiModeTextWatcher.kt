/*
 * A single TextWatcher whose behaviour depends on kind. Kind 0 keeps a feedback fragment's
 * character counter against a 500 limit and shows or hides its hint, icon and submit state. Kind 1
 * builds a "count/30" label and checks a name field, setting a description message and the confirm
 * button. Kind 2 enforces a hard 30-character cap: beforeTextChanged records the text and cursor,
 * and onTextChanged restores or truncates from that record. The extension functions at the bottom
 * look up views lazily for kind 0.
 */
package app.ui

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.business.search.feedback.SearchAidFeedbackFragment
import com.ss.android.ugc.aweme.favorites.business.collection.InputNameSheetFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * The casts in each branch fix what owner and target must be. Kind 0 needs a SearchEditText owner
 * and a SearchAidFeedbackFragment target. Kind 1 needs an InputNameSheetFragment owner and a
 * TextView target. Kind 2 needs an InputState owner and an InputBox target. A mismatched pair
 * throws ClassCastException on the first edit.
 */
class MultiModeTextWatcher(
    @JvmField var owner: Any,
    @JvmField var target: Any,
    @JvmField val kind: Int
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val aidFragment = target as SearchAidFeedbackFragment
                val length = s?.length ?: 0
                val countText = StringBuilderPool.toText(
                    (StringBuilderPool.newBuilder().append(length).append("/")
                        .append(COUNT_MAX_QUESTION))
                )
                // Exactly 500 still counts as within the limit. Submit is then enabled only when
                // at least one question is selected.
                if (length <= COUNT_MAX_QUESTION) {
                    aidFragment.findWordsCountView()!!.text = countText
                    ViewUtils.setTextViewVisibility(aidFragment.findHintView(), View.INVISIBLE)
                    ViewUtils.setIconViewVisibility(aidFragment.findIconView(), View.INVISIBLE)
                    aidFragment.submitButton().isEnabled =
                        aidFragment.questionAdapter.value.selectedCount > 0
                } else {
                    val span = SpannableStringBuilder(countText)
                    // The colour comes from the owner view's theme. A null result falls back to 0
                    // for the span.
                    val color = ThemeAttrResolver.resolveAttr(R.attr.z2, (owner as SearchEditText).context)
                    val colorSpan = ForegroundColorSpan(color ?: 0)
                    try {
                        // The span covers only the digits of the count. For length 523 the text is
                        // "523/500", and the span runs from 0 to 3, colouring "523".
                        span.setSpan(
                            colorSpan,
                            0,
                            length.toString().length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } catch (e: Throwable) {
                    }
                    aidFragment.findWordsCountView()!!.text = span
                    ViewUtils.setTextViewVisibility(aidFragment.findHintView(), View.VISIBLE)
                    ViewUtils.setIconViewVisibility(aidFragment.findIconView(), View.VISIBLE)
                    aidFragment.submitButton().isEnabled = false
                }
            }

            1 -> {
                val s2 = (s?.toString()) ?: ""
                val length = s?.toString()?.length ?: 0
                val fragment = owner as InputNameSheetFragment
                val view1 = fragment.rootView
                val redColor = ResourceColors.getColor(view1!!.context, R.color.rs)

                val builder = SpanTextBuilder()
                // Over the limit, the count is coloured, so 35 gives "35/30" with "35" in red.
                // When PlainNumberSetting is enabled, the count stays as plain digits with no
                // colour.
                if (length > MAX_TEXT_LENGTH) {
                    if (PlainNumberSetting.isEnabled()) builder.append(length.toString())
                    else builder.appendSpan(
                        NumberText.format(length),
                        ForegroundColorSpan(redColor),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    if (PlainNumberSetting.isEnabled()) builder.append(length.toString())
                    else builder.append(NumberText.format(length))
                }
                builder.appendSeparator("/")
                if (PlainNumberSetting.isEnabled()) builder.append(MAX_TEXT_LENGTH.toString())
                else builder.append(NumberText.format(MAX_TEXT_LENGTH))
                val content = builder.content

                (target as TextView).text = content

                // On every edit the clear icon is shown, the loading spinner is hidden (8 is
                // View.GONE) and any pending disposable is disposed. The checks below then refine
                // this state.
                ViewUtils.setImageViewVisibility(View.VISIBLE, fragment.clearIcon)
                ViewUtils.setSpinnerVisibility(fragment.loadingView, 8)
                fragment.pendingDisposable?.dispose()

                // The order of checks matters. A string of 31 spaces is caught by the length check
                // before the blank check, so it shows the over-length message.
                if (s2.isEmpty()) {
                    ViewUtils.setImageViewVisibility(View.GONE, fragment.clearIcon)
                    ViewUtils.setTextVisibility(fragment.descriptionView, View.INVISIBLE)
                    fragment.confirmButton!!.isEnabled = false
                } else if (s2.length > MAX_TEXT_LENGTH) {
                    ViewUtils.setTextVisibility(fragment.descriptionView, View.VISIBLE)
                    fragment.descriptionView!!.text = fragment.getText(R.string.iuw)
                    fragment.confirmButton!!.isEnabled = false
                } else if (s2.isBlank()) {
                    ViewUtils.setTextVisibility(fragment.descriptionView, View.VISIBLE)
                    fragment.descriptionView!!.text = fragment.getText(R.string.f1i)
                    fragment.confirmButton!!.isEnabled = false
                } else {
                    ViewUtils.setTextVisibility(fragment.descriptionView, View.INVISIBLE)
                    fragment.confirmButton!!.isEnabled = true
                }
                // The callback receives whether a description message is currently visible.
                fragment.recommendAdapter?.invoke(
                    fragment.descriptionView!!.visibility == View.VISIBLE
                )
            }

            2 -> { }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> { }
            1 -> { }
            2 -> {
                // The record is taken only while the text is within the cap. This way lastText
                // always holds the last text that fit.
                if (s.length <= MAX_TEXT_LENGTH) {
                    val holder = owner as InputState
                    holder.lastText = s.toString()
                    holder.lastSelection = Selection.getSelectionEnd((target as InputBox).text)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> { }
            1 -> { }
            2 -> {
                if (s.length <= MAX_TEXT_LENGTH) return
                val holder = owner as InputState
                val delta = s.length - holder.lastText.length
                // A growth of at most one character is undone by restoring the recorded text and
                // cursor. A larger jump, such as a paste, is cut to the cap instead. For example,
                // 30 recorded characters plus a 10-character paste gives length 40 and delta 10,
                // so only the first 30 characters are kept.
                if (delta <= 1) {
                    InputBox.setEditTextText(target as InputBox, holder.lastText)
                    Selection.setSelection((target as InputBox).text, holder.lastSelection)
                } else {
                    var end = MAX_TEXT_LENGTH
                    // Avoid cutting a surrogate pair in half.
                    if (Character.isHighSurrogate(s[MAX_TEXT_LENGTH - 1])) {
                        end = MAX_TEXT_LENGTH - 1
                    }
                    InputBox.setEditTextText(target as InputBox, s.subSequence(0, end))
                    // After truncation the cursor is placed at the end of the kept text.
                    Selection.setSelection((target as InputBox).text, end)
                }
            }
        }
    }

    private companion object {
        /**
         * COUNT_MAX_QUESTION bounds the kind 0 counter. MAX_TEXT_LENGTH is shared by the kind 1
         * label and the kind 2 cap.
         */
        const val COUNT_MAX_QUESTION = 500
        const val MAX_TEXT_LENGTH = 30
    }
}

// The following look the view up once and cache it on the fragment.
private fun SearchAidFeedbackFragment.findWordsCountView(): TuxTextView? {
    // While the fragment has no view, the lookup returns null and nothing is cached, so the next
    // call tries again.
    if (wordsCountView == null) {
        wordsCountView = view?.findViewById(R.id.words_count)
    }
    return wordsCountView
}

private fun SearchAidFeedbackFragment.findHintView(): TuxTextView? {
    if (hintView == null) {
        hintView = view?.findViewById(R.id.gx4)
    }
    return hintView
}

private fun SearchAidFeedbackFragment.findIconView(): TuxIconView? {
    if (iconView == null) {
        iconView = view?.findViewById(R.id.gx7)
    }
    return iconView
}

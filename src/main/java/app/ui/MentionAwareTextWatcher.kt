/*
 * Watches a sticker text field: the controller's interceptor can veto edits, styling other than
 * mentions and hashtags is stripped from newly typed text, and each change is passed on to the
 * controller's text watchers. beforeTextChanged stores the old text in controller.lastText.
 * onTextChanged uses that snapshot to spot no-op edits and to restore the field when an edit is
 * blocked. A blocked edit sets ignoreChange so that afterTextChanged skips its callbacks, and the
 * next beforeTextChanged clears the flag.
 */
package app.ui

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.CharacterStyle

import com.ss.android.ugc.aweme.tools.sticker.core.text.hashtag.HashtagSpanData
import com.ss.android.ugc.aweme.tools.sticker.core.text.mention.MentionSpanData

import kotlin.math.min

/**
 * @param controller 外层的文本输入控制器。
 */
class MentionAwareTextWatcher internal constructor(
    private val controller: LiveComponentApi,
    private val editText: StickerEditText
) : TextWatcher {

    /**
     * 是否主动修改文本的标记。
     *
     * interceptor 拦截后恢复文本时置位，跳过本次 afterTextChanged。
     */
    private var ignoreChange = false

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        this.ignoreChange = false
        controller.lastText = charSequence.toString()
        for (watcher in controller.state.textWatchers) {
            watcher.onBeforeChange()
        }
    }

    override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        TextTruncator.truncateText(
            "inspiration", "onTextChanged: $sequence, $i, $i2, $i3"
        )

        // 文本未变化时直接返回。
        if (controller.lastText == sequence.toString()) return
        // An event that neither removes (i2) nor inserts (i3) characters carries no edit.
        if (i2 == 0 && i3 == 0) return

        // 非纯删除时交给 interceptor 判断是否拦截。
        val blocked =
            if ((i2 <= 0 || i3 != 0) && !controller.isLocked && controller.interceptor?.invoke(
                    sequence ?: "",
                    i,
                    i2,
                    i3
                ) == true
            ) {
                true
            } else false
        TextTruncator.truncateText(
            "inspiration",
            "onTextChanged: blocked $blocked"
        )

        if (blocked) {
            // 拦截时恢复输入框里的内容
            ignoreChange = true
            // The listener is detached around setText so that the restore does not re-enter this
            // method; the cursor then goes to the end of the restored text.
            editText.removeTextChangedListener(this)
            editText.setText(controller.lastText)
            editText.setSelection(controller.lastText.length)
            editText.addTextChangedListener(this)
            return
        }

        // 移除新输入文本中除 mention/hashtag 以外的样式 span。
        if (sequence is SpannableStringBuilder && i3 > 0 && i >= 0 && i < sequence.length) {
            val realInput = sequence.subSequence(
                i, min(
                    i + i3, sequence.length
                )
            )
            val mentions = if (sequence is SpannableStringBuilder) sequence.getSpans(
                i, min(
                    i + i3, sequence.length
                ), MentionSpanData::class.java
            ) else null

            // Styles are kept when the inserted range holds exactly one mention span, or else
            // exactly one hashtag span; otherwise every other CharacterStyle found in it is
            // removed from the field's text.
            if (mentions == null || mentions.size != 1) {
                val hashtags = if (realInput is SpannableStringBuilder) realInput.getSpans(
                    0, realInput.length, HashtagSpanData::class.java
                ) else null
                if (hashtags == null || hashtags.size != 1) {
                    val spans =
                        if (realInput is SpannableStringBuilder) realInput.getSpans(
                            0, realInput.length, CharacterStyle::class.java
                        ) else null
                    if (spans != null) {
                        for (span in spans) {
                            if ((span as Any) !is MentionSpanData && span !is HashtagSpanData) {
                                sequence.removeSpan(span)
                            }
                        }
                    }
                }
            }
        }

        for (watcher in controller.state.textWatchers) {
            watcher.onChange()
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        TextTruncator.truncateText(
            "inspiration", "afterTextChanged: $editable, ${false}, $ignoreChange"
        )

        if (ignoreChange) return
        // While locked, the controller callback is skipped, but the watchers still get the text
        // together with the lock state.
        if (!controller.isLocked) {
            controller.callbacks.onTextUpdated(editable.toString())
        }
        for (watcher in controller.state.textWatchers) {
            watcher.onTextChanged(editable, controller.isLocked)
        }
    }
}

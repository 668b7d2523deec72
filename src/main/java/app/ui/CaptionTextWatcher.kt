/*
 * Copies edits from a caption row's EditText back into the adapter's utterance at that row, then
 * reports the field's new height for the linked inline utterance. The position, holder and adapter
 * given to the constructor tie one watcher to one bound row, and only afterTextChanged does any
 * work.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.bytedance.mt.protector.impl.collections.ListProtector

class CaptionTextWatcher(val position: Int,
                         val holder: CaptionItemViewHolder,
                         val adapter: CaptionAdapter
) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Writes back only when the row is still the adapter's lastPosition, its field has focus,
        // the index is within itemCount and the text really differs; changes on an unfocused or
        // stale row are ignored, and identical text is not rewritten.
        if (s != null
            && position == adapter.lastPosition
            && holder.editText.isFocused
            && (position >= 0 && position < adapter.itemCount)
            && ListProtector.get(adapter.utterances, position).text != EditTextReader.getText(holder.editText,
                ReadToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9fHnYUJBf+25L2uSsYY/FqqbA9yL9IG", null)).toString()) {
            val logger = EditorLogger.DEFAULT
            DLog.d(logger, "halden"," beforeTextChanged: $position, textStickerData:${ListProtector.get(adapter.utterances, position).inlineUtterance?.textStr}, editTextCaptionItem:${EditTextReader.getText(holder.editText, ReadToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9fHnYUJBf+25L2uSsYY/FqqbA9yL9IG", null))}")
            ListProtector.get(adapter.utterances, position).updateText(holder.cacheKey,
                EditTextReader.getText(holder.editText,
                    ReadToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9fHnYUJBf+25L2uSsYY/FqqbA9yL9IG", null)).toString()
            )
            // The height is reported only for utterances with an inline utterance, and only after
            // updateText has stored the new text.
            ListProtector.get(adapter.utterances, position).inlineUtterance?.let {
                DLog.d(logger, "halden"," beforeTextChanged: $position, textStickerData:${ListProtector.get(adapter.utterances, position).inlineUtterance?.textStr}, editTextCaptionItem:${EditTextReader.getText(holder.editText, ReadToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9fHnYUJBf+25L2uSsYY/FqqbA9yL9IG", null))}")
                adapter.editCallback?.onStickerHeightChanged(
                    it,
                    position,
                    holder.editText.height
                )
            }
        }
    }
}

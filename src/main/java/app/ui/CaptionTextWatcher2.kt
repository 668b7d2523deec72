/*
 * Watches edits to a caption row's title. It caps the text at the adapter's maxLength and strips
 * line breaks. Accepted edits are copied into the row's subtitle data, and the view model then
 * refreshes subtitles. beforeTextChanged records on the holder whether the change is a pure
 * deletion, and onTextChanged reads that flag, so deletions are never truncated.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.tiktok.lite.R

class CaptionTextWatcher2(
    private val holder: CaptionTrackViewHolder,
    private val adapter: CaptionListAdapter,
    private val anchorView: View
) : TextWatcher {

    override fun beforeTextChanged(editable: CharSequence, start: Int, removedCount: Int, added: Int) {
        // Track whether a deletion is occurring.
        holder.isDeleting = (removedCount > 0 && added == 0)
    }

    override fun onTextChanged(editable: CharSequence, start: Int, before: Int, count: Int) {
        // Limit the text length if not deleting.
        if (!holder.isDeleting && editable.length > adapter.maxLength) {
            // Example: with maxLength 200, pasting 8 characters at start 10 into 197 characters
            // gives a length of 205. Then cutOff is min(5, 8) = 5, characters 13 to 18 are
            // removed, and only the first 3 pasted characters are kept.
            val cutOff = minOf(editable.length - adapter.maxLength, count)
            // Drop the cutOff characters that end at the end of the inserted text
            val subText = editable.removeRange(start + count - cutOff, start + count)
            holder.titleView.setText(subText)
            holder.titleView.apply {
                val target = start + count - cutOff
                val maxPos = EditTextHelper.getText(
                    holder.titleView,
                    ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOStdJzc2TMeLvBBdF5VGA4z4xDMpmN5p5JXKi8p/FMFEa+iQZAlt1vCN6k=", null)
                ).length
                // The cursor goes to the end of the kept insertion, clamped to the current text
                // length.
                setSelection(minOf(target, maxPos))
            }

            // Either toast shows the same limit message; which one is used depends on whether the
            // publish service reports enableToastCenter, with a missing service counting as false.
            val isSettingEnabled = pluggableSpi(IAVPublishPageUIRefactorService::class.java)?.enableToastCenter() ?: false
            if (isSettingEnabled) {
                val toast = ToastBuilder(anchorView)
                toast.setText(
                    AppContextHolder.getApplication().resources.getString(R.string.elt, adapter.maxLength)
                )
                toast.show()
            } else {
                val toast = SimpleToast(anchorView)
                toast.setText(
                    AppContextHolder.getApplication().resources.getString(R.string.elt, adapter.maxLength)
                )
                toast.show()
            }
            // The oversized edit is not written to the subtitle data or refreshed.
            return
        }
        // Update the underlying data and trigger subtitle refresh.
        holder.subtitleData?.text = EditTextHelper.getText(
            holder.titleView,
            ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOStdJzc2TMeLvBBdF5VGA4z4xDMpmN5p5JXKi8p/FMFEa+iQZAlt1vCN6k=", null)
        ).toString()
        // The refresh targets the same source or translation list that this adapter shows.
        adapter.viewModel.refreshSubtitles(adapter.isTranslation)
    }

    override fun afterTextChanged(editable: Editable) {
        // Remove the last line break.
        for (i in editable.length - 1 downTo 0) {
            when (editable[i]) {
                '\r', '\n' -> {
                    editable.delete(i, i + 1)
                    break
                }
            }
        }
    }
}

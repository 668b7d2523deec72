/*
 * Watches an alt-text field in a list row, holds it to 300 characters and writes each edit into
 * the view model's alt-text list at the row's position. beforeTextChanged saves the old text into
 * textBuffer. onTextChanged compares the new text against that saved copy. Past the limit it
 * restores the old text and shows a toast; otherwise it refreshes the row's counter and posts an
 * updated copy of the list.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class AltTextWatcher(@JvmField val holder: AltTextViewHolder, @JvmField val view: View) : TextWatcher {

    @JvmField
    val textBuffer: StringBuilder = StringBuilder()

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textBuffer.setLength(0)
        textBuffer.append(s)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString() == textBuffer.toString()) {
            return
        }

        if (s != null && s.length > 300) {
            // The watcher is removed before setText so the restore does not re-enter
            // onTextChanged, then added back.
            holder.editText.removeTextChangedListener(this)
            holder.editText.setText(textBuffer)
            holder.editText.setSelection(holder.editText.getSelectionEnd())
            val toast = ToastBuilder(view)
            toast.setText(holder.context.getString(R.string.d8s))
            toast.show()
            holder.editText.addTextChangedListener(this)
            return
        }

        val counter = holder.counter
        counter.currentLength = s?.length ?: 0
        counter.maxLength = 300
        counter.refresh()

        val viewModel = holder.viewModel
        val position = holder.layoutPosition
        val text = s.toString()
        val data = viewModel.altTextList
        // A copy is edited and posted, so the observed list is replaced rather than changed in
        // place. A position outside the list leaves the copy unchanged, but it is still posted. A
        // null current value posts null.
        val list = data.value?.let { ArrayList(it) }
        if (list != null && position >= 0 && position < list.size) {
            ListProtector.set(list, position, text)
        }
        data.postValue(list)
    }

    override fun afterTextChanged(s: Editable?) {

    }

}

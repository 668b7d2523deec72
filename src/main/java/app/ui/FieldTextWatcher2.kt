/*
 * One TextWatcher class serves several views, and kind, fixed at construction, picks which view
 * type target is cast to and which handler runs. Kind 0, after a change, shows or hides a
 * NotifyMeView clear icon. Kind 1, after a change, swaps an AreaBoxConfig container background
 * around the length limit, refreshes the count and forwards the text to a callback. Kind 2, during
 * a change, mirrors the text into an InputPanel and updates its button, word count and warning.
 * Kinds 3 and 4, after a change, count the edit and store the parsed number. All other handlers
 * are empty.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class TextWatcherAdapter(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> beforeClearIconText(sequence, start, count, after, this)
            1 -> beforeMessageText(sequence, start, count, after, this)
            2 -> beforeLeaveMessageText(sequence, start, count, after, this)
            3 -> beforeCounterText(sequence, start, count, after, this)
            4 -> beforeQuantityText(sequence, start, count, after, this)
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> onClearIconText(sequence, start, before, count, this)
            1 -> onMessageText(sequence, start, before, count, this)
            2 -> onLeaveMessageText(sequence, start, before, count, this)
            3 -> onCounterText(sequence, start, before, count, this)
            4 -> onQuantityText(sequence, start, before, count, this)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> afterClearIconText(editable, this)
            1 -> afterMessageText(editable, this)
            2 -> afterLeaveMessageText(editable, this)
            3 -> afterCounterText(editable, this)
            4 -> afterQuantityText(editable, this)
        }
    }

    /**
     * Assumes a non-null editable. changeCount goes up on every edit, even one that clears the
     * field. Empty text stores 0 and other text is parsed, so typing "12" sets inputCount to 12.
     */
    private fun afterCounterText(
        editable: Editable?,
        textWatcherAdapter: TextWatcherAdapter
    ) {
        val editableToString = editable!!.toString()
        val target = textWatcherAdapter.target as QuantityCounterView
        target.changeCount++
        target.inputCount = if (editableToString.isNotEmpty()) CastIntegerProtector.parseInt(editableToString) else 0
    }

    /**
     * Same steps as afterCounterText, but for a QuantityEditView target.
     */
    private fun afterQuantityText(
        editable: Editable?,
        textWatcherAdapter: TextWatcherAdapter
    ) {
        val editableToString = editable!!.toString()
        val target = textWatcherAdapter.target as QuantityEditView
        target.changeCount++
        target.inputCount = if (editableToString.isNotEmpty()) CastIntegerProtector.parseInt(editableToString) else 0
    }

    private fun beforeClearIconText(
        sequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
        textWatcherAdapter: TextWatcherAdapter
    ) {

    }

    private fun beforeMessageText(
        sequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
        textWatcherAdapter: TextWatcherAdapter
    ) {

    }

    private fun beforeLeaveMessageText(
        sequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
        textWatcherAdapter: TextWatcherAdapter
    ) {

    }

    private fun beforeCounterText(
        sequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
        textWatcherAdapter: TextWatcherAdapter
    ) {
    }

    private fun beforeQuantityText(
        sequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
        textWatcherAdapter: TextWatcherAdapter
    ) {
    }

    private fun onClearIconText(
        sequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
        textWatcherAdapter: TextWatcherAdapter
    ) {
    }

    private fun onMessageText(
        sequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
        textWatcherAdapter: TextWatcherAdapter
    ) {

    }

    private fun onLeaveMessageText(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
        textWatcherAdapter: TextWatcherAdapter
    ) {
       // textInternal is written first because each of the following checks reads it back rather
       // than the incoming text. A null sequence counts as empty.
       val target =  (textWatcherAdapter.target as InputPanel)
        val text = charSequence?.toString() ?: ""
        target.textInternal = text
        val target1 = (textWatcherAdapter.target as InputPanel)
        // The button is enabled for any non-empty text and disabled when the field is cleared.
        target1.okButton.setEnabled(target1.textInternal.length > 0)
        // 文本长度达到 40 时切换提示状态
        val target2 = (textWatcherAdapter.target as InputPanel)
        // The word count and the warning use the same threshold. At 39 characters both are off,
        // and at 40 or more the count is shown and the warning is set.
        target2.wordCountView.setVisible(target2.textInternal.length >= 40)
        val target3 = (textWatcherAdapter.target as InputPanel)
        target3.posVoucherPanelBase.setWarring(target3.textInternal.length >= 40)
    }

    private fun onCounterText(
        sequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
        textWatcherAdapter: TextWatcherAdapter
    ) {

    }

    private fun onQuantityText(
        sequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int,
        textWatcherAdapter: TextWatcherAdapter
    ) {

    }

    private fun afterClearIconText(
        editable: Editable?,
        textWatcherAdapter: TextWatcherAdapter
    ) {
        val length: Int
        val target = textWatcherAdapter.target as NotifyMeView
        // A null editable is treated as length 0, which hides the icon.
        if (editable != null) {
            length = editable.length
        } else {
            length = 0
        }
        // The icon is visible only while there is text, and becomes GONE once the field is
        // emptied.
        ViewVisibilityHelper.setVisibility(target.findViewById<TuxIconView>(R.id.plh), if (length <= 0) View.GONE else View.VISIBLE)
    }

    private fun afterMessageText(
        editable: Editable?,
        textWatcherAdapter: TextWatcherAdapter
    ) {
        val target = textWatcherAdapter.target as AreaBoxConfig
        // Background swapping runs only when getApproveExceed is true and the editable is
        // non-null.
        if (target.getApproveExceed() && editable != null) {
            // Each branch sets the background only when it differs from the current one. For
            // example, with a max length of 100, 101 characters switch to exceedBackground, and
            // going back to 100 restores the current container background.
            if (editable.length > target.getMessageMaxLength() && target.container.getBackground() != target.exceedBackground) {
                target.container.setBackground(target.exceedBackground)
            } else if (editable.length <= target.getMessageMaxLength() && target.container.getBackground() != target.getCurrentContainerBackground()) {
                target.container.setBackground(target.getCurrentContainerBackground())
            }
        }
        // The count refresh and the callback run on every edit, even when the background check was
        // skipped. The callback may therefore receive a null editable.
        target.updateTextCount()
        val textChangedCallback = target.getTextChangedCallback()
        if (textChangedCallback != null) {
            textChangedCallback.invoke(editable)
        }
    }

    private fun afterLeaveMessageText(
        editable: Editable?,
        textWatcherAdapter: TextWatcherAdapter
    ) {
    }
}

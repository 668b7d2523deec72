/*
 * Shows the icon only while the input is empty and recomputes the next button after each edit. For
 * the ##/## format the text must be exactly as long as the format; any other format only needs
 * non-empty text.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.verify.pi.PiVerifyAssem

class MaskedInputWatcher(
    private val iconHolder: ValueBox<TuxIconView>,
    private val assem: PiVerifyAssem
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // 8 is View.GONE, 0 is View.VISIBLE
        iconHolder.element?.setVisibility(if (text.length != 0) 8 else 0)
        val viewModel = assem.viewModel
        val format = viewModel.inputFormat
        // Here format.length is 5, so "12/3" keeps the button disabled and "12/34" enables it.
        if (format == "##/##") {
            viewModel.setState {
                copy(
                    isNextButtonEnabled = text.length == format.length
                )
            }
        } else {
            viewModel.setState {
                copy(
                    isNextButtonEnabled = text.isNotEmpty()
                )
            }
        }
    }
}

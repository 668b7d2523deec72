/*
 * Pushes every text change from the join-question input into the assem's view model, so
 * curEditingJoinQuestion tracks the field's current text after each edit.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionEditTextAssem

class EditJoinQuestionTextWatcher(
    private val assem: EditJoinQuestionEditTextAssem
) : TextWatcherBase() {

    public override fun afterTextChanged(editable: Editable) {
        assem.viewModel().let {
            val text = editable.toString()
            it.setState {
                copy(curEditingJoinQuestion = text)
            }
        }
    }
}

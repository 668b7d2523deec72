/*
 * After each edit, reads the current text from the holder's edit text and stores it as inputAnswer
 * in the view model state.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationInputAnswerAssem

class GroupInvitationAnswerTextWatcher(
    val assem: GroupInvitationInputAnswerAssem,
    val editHolder: EditTextHolder
) : TextWatcherBase() {
    override fun afterTextChanged(editable: Editable?) {
        val vm = assem.viewModelHolder.value
        val text = editHolder.editText.readEditText(EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmdZba3Sb0j24+bJNR3K3lhzA2gWH5BbZOK3A+FDaZZj4Qo7/AdIEZ+snTDlaX6NE8BQplHTCgHbs=", null)).toString()
        // copy keeps every other state field as it was.
        vm.setState { copy(inputAnswer = text) }
    }
}

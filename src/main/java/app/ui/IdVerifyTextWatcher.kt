/*
 * Keeps the ID verification form in step with its text field. The clear icon shows while there is
 * text, and the submit button is enabled only when the text matches every configured regex. Error
 * display is reset when typing starts from an empty field or while an error is showing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.ss.android.ugc.aweme.verify.id.IDVerifyAssem
import kotlin.text.Regex

class IdVerifyTextWatcher(private val assem: IDVerifyAssem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (s?.length == 0) {
            val vm = assem.viewModel
            vm.withState { vm.setErrorType(true) }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val isShow = (s?.length ?: 0) > 0
        assem.countdownView?.setClearIconVisible(isShow)
        var enable = true
        // With no regex list the button stays enabled; one non-matching pattern is enough to
        // disable it.
        assem.verifyData.params?.verifyInfo?.verifyDetail?.regexCheck?.forEach {
            val regex = it.regex
            // matches requires the whole text to fit the pattern, and a null s is tested as the
            // string "null".
            if (regex != null && !Regex(regex).matches(s.toString())) {
                enable = false
            }
        }
        assem.getSubmitButton().isEnabled = enable
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs after onTextChanged, so an empty field stays unsubmittable even if a regex accepts
        // empty text.
        if (s?.length == 0) {
            assem.getSubmitButton().isEnabled = false
        }
        if (((assem.viewModel.state as IDVerifyContentState).errorContent?.length ?: 0) > 0) {
            val vm = assem.viewModel
            vm.withState { vm.setErrorType(true) }
        }
    }
}

/*
 * Reacts to each edit of the email field by clearing its validation status and hiding the message
 * banner. It enables the submit button only for non-empty text, then pushes the new text into
 * verifySchoolVM3 state.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterEmailPageAssem
import kotlin.jvm.internal.AwS47S1000000_2

class EnterEmailTextWatcher(private val assem: EnterEmailPageAssem) : TextWatcherBase() {

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        assem.emailInput?.setValidationStatus(0)
        // 8 = View.GONE
        assem.messageBanner?.let { ViewVisibilityUtils.setVisibility(8, it) }
        assem.submitButton?.setEnabled(sequence.length > 0)
        val model = assem.verifySchoolVM3
        val s = sequence.toString()
        model.setState(AwS47S1000000_2(s, 5))
    }
}

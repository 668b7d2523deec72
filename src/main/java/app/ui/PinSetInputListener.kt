/*
 * On each input, stores the text on the assem and tests the configured rules in order. The prompt
 * of the first rule whose pattern matches becomes the hint. With no match, both the hint and the
 * matched rule are cleared. Cancel and finish do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.component.verify.pin.set.PinSetViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.set.PinSetViewModel
import kotlin.text.Regex

class PinSetInputListener(val assem: PinSetViewAssem) : PinInputCallback {
    override fun onCancel() { }

    override fun onFinish() { }

    override fun onInput(input: String) {
        assem.text = input
        val vm: PinSetViewModel = assem.viewModel
        val data: PinSetData = assem.setData
        for (rule in data.rules) {
            // The pattern is compiled on every input, and containsMatchIn matches anywhere in the
            // text.
            if (Regex(rule.regex).containsMatchIn(input)) {
                vm.setState { copy(hint = rule.prompt, matchedRule = rule) }
                return
            }
        }
        // Clearing uses setStateImmediate, while a match uses setState.
        vm.setStateImmediate { copy(hint = null, matchedRule = null) }
    }
}

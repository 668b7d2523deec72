/*
 * Does the same for the live giveaway editor: each edit is stored as the state's title, titleView
 * shows the length counter or is hidden and cleared when empty, and the service refreshes by the
 * status rule below.
 */
package app.ui

import android.text.Editable
import android.text.InputFilter
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.LiveGiveawayTemplateEditAssem

class LiveGiveawayTemplateTextWatcher(
    private val assem: LiveGiveawayTemplateEditAssem,
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        assem.viewModel.setState { copy(title = text) }
        if (text.isEmpty()) {
            assem.titleView.hideView()
            assem.titleView.text = ""
        } else {
            setVisible(0, assem.titleView)
            assem.titleView.text = buildString {
                append(text.length)
                append('/')
                // The counter is the length over the first filter's LengthFilter max, e.g. 5/30.
                append((assem.inputView.filters[0] as InputFilter.LengthFilter).max)
            }
        }
        val status = assem.viewModel.state.status
        // Refresh unless the status is missing, 0 or 3, or while editing
        if (status != null && status != 0 && status != 3 || assem.pageState.isEditing) {
            assem.service?.refresh()
        }
    }
}

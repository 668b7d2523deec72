/*
 * Reacts to each edit of the flash deal text: it stores the text as the state's content, shows a
 * length counter against the input's limit or hides and clears it when empty, and asks the
 * presenter to refresh when allowed.
 */
package app.ui

import android.text.Editable
import android.text.InputFilter
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.FlashDealTemplateEditAssem

class FlashDealTemplateTextWatcher(
    private val assem: FlashDealTemplateEditAssem,
) : BaseTemplateTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        assem.viewModel.setState { copy(content = text) }
        if (text.isEmpty()) {
            assem.countView.hideView()
            assem.countView.text = ""
        } else {
            setVisible(0, assem.countView)
            assem.countView.text = buildString {
                append(text.length)
                append('/')
                // Assumes the input's first filter is a LengthFilter; 12 characters with a max of
                // 60 read 12/60.
                append((assem.inputView.filters[0] as InputFilter.LengthFilter).max)
            }
        }
        val activityStatus = assem.viewModel.state.activityStatus
        if (!EffectTemplateHelper.isInactiveStatus(activityStatus) || assem.pageState.isEditing) {
            assem.presenter?.refresh()
        }
    }
}

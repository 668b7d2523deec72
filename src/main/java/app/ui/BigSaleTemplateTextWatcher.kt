/*
 * Copies each edit of the text field into the view model's content, then asks the assem's bridge
 * to refresh the button.
 */
package app.ui

import android.text.Editable

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.BigSaleTemplateEditAssem

class BigSaleTemplateTextWatcher(private val assem: BigSaleTemplateEditAssem): BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = assem.viewModel
        // A null editable is stored as an empty string, so clearing the field leaves content
        // empty, not null.
        val text = editable?.toString() ?: ""
        viewModel.setState {
            copy(content = text)
        }
        // Skipped entirely when bridge is null; the state update above still happens.
        assem.bridge?.updateButton()
    }
}

/*
 * Writes the second field's text into content1, one slot behind its ordinal because the first
 * field fills the title, then refreshes the button.
 */
package app.ui

import android.text.Editable

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.MultiTextTemplateEditAssem

class MultiTextTemplateSecondWatcher(private val assem: MultiTextTemplateEditAssem): BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = assem.viewModel
        // A null editable is stored as an empty string.
        val text = editable?.toString() ?: ""
        viewModel.setState {
            copy(content1 = text)
        }
        // Skipped when fieldHelper is null.
        assem.fieldHelper?.updateButton()
    }
}

/*
 * Writes the third field's text into content2, following the title, content1, content2, content3
 * order, then refreshes the button.
 */
package app.ui

import android.text.Editable

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.MultiTextTemplateEditAssem

class MultiTextTemplateThirdWatcher(private val assem: MultiTextTemplateEditAssem): BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = assem.viewModel
        // A null editable is stored as an empty string.
        val text = editable?.toString() ?: ""
        viewModel.setState {
            copy(content2 = text)
        }
        // Skipped when fieldHelper is null.
        assem.fieldHelper?.updateButton()
    }
}

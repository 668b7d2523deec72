/*
 * Writes the first field's text into the title of MultiTextTemplateEditState, then refreshes the
 * button through fieldHelper when it is present.
 */
package app.ui

import android.text.Editable

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.MultiTextTemplateEditAssem

class MultiTextTemplateFirstWatcher(private val assem: MultiTextTemplateEditAssem): BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = assem.viewModel
        // A null editable is stored as an empty title.
        val text = editable?.toString() ?: ""
        viewModel.setState {
            copy(title = text)
        }
        // The other three fields keep their values because copy replaces only the title.
        assem.fieldHelper?.updateButton()
    }
}

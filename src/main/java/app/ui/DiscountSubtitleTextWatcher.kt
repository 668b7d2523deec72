/*
 * Copies each edit into the view model's subtitle; copy replaces only that field and keeps the
 * rest of the state. Then the button is refreshed through dataProvider.
 */
package app.ui

import android.text.Editable

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.DiscountTemplateEditAssem

class DiscountSubtitleTextWatcher(private val assem: DiscountTemplateEditAssem): BaseTemplateTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = assem.viewModel
        // A null editable becomes an empty string, so the subtitle is never null.
        val text = editable?.toString() ?: ""
        viewModel.setState {
            copy(
                subtitle = text
            )
        }
        // The refresh is skipped when dataProvider is null.
        assem.dataProvider?.updateButton()
    }
}

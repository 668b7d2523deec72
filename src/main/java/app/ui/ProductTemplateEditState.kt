/*
 * View state for a product template: an optional product that is null by default, plus text
 * content.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateFieldProduct

data class ProductTemplateEditState(
    val product: TemplateFieldProduct? = null,
    val content: String = ""
) : ViewState

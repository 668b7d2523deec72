/*
 * Edit state for the BigSale template: the content text shown in the UI and the raw item it is
 * rendered from, both defaulting to empty values.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BigSaleTemplateItem

/**
 * 大促
 */
data class BigSaleTemplateEditState(
    /*
     * UI
     */
    val content: String = "",
    val rawItem: BigSaleTemplateItem = BigSaleTemplateItem()
) : ViewState {
    // region Debug
    override fun toString(): String {
        return "BigSaleTemplateEditState(" +
                "content=$content, " +
                "rawItem=$rawItem)"
    }
    // endregion
}

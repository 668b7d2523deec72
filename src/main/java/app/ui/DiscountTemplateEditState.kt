/*
 * Edit state for the discount template, split into UI text and promotion fields, the activity ids
 * the user has selected, and the raw item the screen renders from. Every property has an empty
 * default, so a default instance can be built before any data loads.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.DiscountTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateField

/**
 * 特惠
 */
data class DiscountTemplateEditState(
    /*
     * UI
     */
    val title: String = "",
    val content: String = "",
    val promotionList: List<TemplateField> = listOf(),

    /*
     * Biz
     */
    val selectedActivityIdList: List<String> = listOf(),

    /*
     * Raw render info
     */
    val rawItem: DiscountTemplateItem = DiscountTemplateItem(),
) : ViewState {
    // region Debug
    override fun toString(): String {
        return "DiscountTemplateEditState(" +
                "title=$title, " +
                "content=$content, " +
                "promotionList=$promotionList, " +
                "selectedActivityIdList=$selectedActivityIdList, " +
                "rawItem=$rawItem)"
    }
    // endregion
}

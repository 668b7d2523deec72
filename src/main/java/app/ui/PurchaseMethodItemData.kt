/*
 * Describes one purchase-method entry: rich-text title, expanded and collapsed subtitles, price,
 * method type and whether it is selected.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.price.PriceType
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class PurchaseMethodItemData(
    val title: ECRichText?,
    val expandSubtitle: ECRichText?,
    val collapseSubtitle: ECRichText?,
    val price: PriceType?,
    val purchaseMethodType: Int?,
    val isSelected: Boolean
)

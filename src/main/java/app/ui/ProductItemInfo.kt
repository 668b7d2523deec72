/*
 * Holds the display data and wiring for one product card in a list. Prices, text and jump data are
 * fixed at construction. The button settings, delegates and ad model are vars filled in after
 * creation. It joins list diffing through DiffItem2.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.JumpData
import com.ss.android.ugc.aweme.component.searchcomponent.productcard.ProductInfo

data class ProductItemInfo(
    val productImageUrl: String? = null,
    val description: String? = null,
    val price: String? = null,
    val originalPrice: String? = null,
    val jumData: JumpData? = null,
    var isSingleProduct: Boolean? = null,
    var buttonColorChangeSeconds: Float? = null,
    var buttonColor: String? = null,
    var buttonText: String? = null,
    var anoleDelegate: ComponentContext2? = null,
    var hostAnoleComponent: AdPayload2? = null,
    var searchAnoleSearchDelegate: ComponentListener? = null,
    var needOpenLive: Boolean? = null,
    val isOnlyDescStyle: Boolean? = null,
    var anoleADModel: AnoleAdModel? = null,
    val productInfo: ProductInfo? = null
) : DiffItem2 {
    /**
     * This is data-class equality over every constructor property, including the mutable button
     * and delegate fields. Changing any of them makes the items differ in both diff checks.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other == this) return true
        return false
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other == this) return true
        return false
    }

    /**
     * No partial-update payload is offered for any pair.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}

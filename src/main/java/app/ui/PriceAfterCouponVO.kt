/*
 * Holds an optional template, price item and schema string as one value.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SinglePriceItem

data class PriceAfterCouponVO(
    val template: String?,
    val price: SinglePriceItem?,
    val schema: String?,
)

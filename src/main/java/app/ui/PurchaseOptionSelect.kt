/*
 * Purchase event carrying the single priced purchase option that was selected.
 */
package app.ui

import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice

data class PurchaseOptionSelect(val purchaseOption: PurchaseOptionWithPrice) : PurchaseEvent()

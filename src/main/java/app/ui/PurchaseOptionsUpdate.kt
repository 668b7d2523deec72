/*
 * Purchase event carrying an updated list of purchase options with their prices.
 */
package app.ui

import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice

data class PurchaseOptionsUpdate(val purchaseOptions: List<PurchaseOptionWithPrice>) : PurchaseEvent()

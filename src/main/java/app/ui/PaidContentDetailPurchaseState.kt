/*
 * Immutable purchase-page state for ratings, refunds and web price; hasRefund starts null,
 * distinct from false, and refundResponse starts uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.model.PaidCollectionRefundResponse

data class PaidContentDetailPurchaseState(
    val hasRefund: Boolean? = null,
    val shouldBlockUIFromRefund: Boolean = false,
    val hasSubmittedRating: Boolean = false,
    val ratingValue: Int = 0,
    val webPaymentPrice: String = "",
    val refundResponse: LoadState3<PaidCollectionRefundResponse> = AsyncUninitialized,
    val refundReason: String = ""
) : ViewState

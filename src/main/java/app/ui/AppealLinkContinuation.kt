/*
 * Suspends to fetch appeal info for a payment method's token and appeal id, between begin/end
 * trace markers, and returns the appeal link or null when no info comes back.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper

suspend fun appealLinkContinuation(scene: String?, method: PaymentMethod, source: String?, listener: AppealClickListener?): String? {
    TraceLogger.begin("PaymentAppealHelper@457b.handleAppealClick\$1\$appealLink\$1")
    val info = PaymentAppealHelper.fetchAppealInfo(scene, method.token, source, listener, method.appealId)
    val appealLink = info?.appealLink
    TraceLogger.end("PaymentAppealHelper@457b.handleAppealClick\$1\$appealLink\$1")
    return appealLink
}

/*
 * Unpacks a one-click payment result and hands its method, method info and payment info to the
 * manager inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

suspend fun handleOneClickPaymentResult(
    oneClickPayManager: OneClickPayManager,
    skuPanel: SkuPanelHolder<*>,
    billInfo: BillInfoData,
    extra: HashMap<String, Any>,
    result: OneClickPaymentResult,
) {
    TraceLogger.begin("OneClickPayService@2466.handleOneClickPaymentResult$1")
    val paymentMethod = result.paymentMethod
    val paymentMethodInfo = result.paymentMethodInfo
    val paymentInfo = result.info
    // The result's status is not passed on; the manager receives only the three payment fields,
    // any of which may be null.
    oneClickPayManager.handlePaymentResult(skuPanel, billInfo, extra, paymentMethod, paymentMethodInfo, paymentInfo)
    TraceLogger.end("OneClickPayService@2466.handleOneClickPaymentResult$1")
}

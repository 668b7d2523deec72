/*
 * Immutable carrier that groups a general post-payment guide's agreement details, risk info, guide
 * model and configuration with an action; only agreementType and action must be non-null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.AgreementConfiguration
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentGuideModel

data class GeneralPostPaymentGuideData(
    val source: String?,
    // 商家 agreement ID
    val merchantAgreementId: String?,
    // Agreement 类型
    val agreementType: String,
    // 风控信息
    val riskInfo: String?,
    // GeneralPostPaymentGuideModel
    val model: GeneralPostPaymentGuideModel?,
    // AgreementConfiguration
    val configuration: AgreementConfiguration?,
    val action: String
) : MarkerInterface

package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPrice

/**
 * 支付刷新数据
 *
 * @param bizType 业务类型
 * @param paymentMethods 支付方式列表数据
 * @param paymentInfo 支付信息
 * @param paymentPrice 支付价格组件列表
 */
data class PaymentRefreshData(
    val bizType: Int? = null,
    val paymentMethods: PaymentMethodsData? = null,
    val paymentInfo: PaymentInfo? = null,
    val paymentPrice: List<PaymentPrice>? = null
)

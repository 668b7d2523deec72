/*
 * Event carrying updated payment methods data, a payment method id and a hybrid flag. post and
 * postSticky hand it to EventBusUtils and return the event itself.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * 支付方式数据更新事件
 */
data class EcUpdatePmDataEvent(
    val data: PaymentMethodsData,
    val pmId: String,
    val isHybrid: Boolean
) : IEvent {
    override fun post(): IEvent {
        EventBusUtils.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBusUtils.postSticky(this)
        return this
    }
}

/*
 * Bundles bill, address, order and payment inputs into one immutable value. As a data class it
 * gets equals, hashCode, copy and componentN from all eleven properties. The last three have
 * defaults, so callers may omit them.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import java.util.concurrent.CopyOnWriteArrayList

data class GenerateDataParams(
    val bill: BillInfoData,
    val hasAddress: Boolean,
    val unavailableMainOrders: Map<String, List<MainOrderInfo>>,
    val availableShopOrder: List<ShopOrderNew>,
    val addressChanged: Boolean,
    val recommendedPayment: PaymentMethod?,
    val hasStoredMethod: Boolean,
    val recommendedPayments: CopyOnWriteArrayList<PaymentMethod>?,
    val forceRefresh: Boolean? = false,
    val allPaymentsForMiniOsp: CopyOnWriteArrayList<PaymentMethod>? = null,
    val forMiniOsp: Boolean = false,
)

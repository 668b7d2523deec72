/*
 * Immutable view state holding two coupon configs and the check response; each defaults to null,
 * so MinisCouponState() is the empty state.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.model.payment.coupon.ACAConfig
import com.ss.android.ugc.aweme.minis.model.payment.coupon.QCPXConfig
import com.ss.android.ugc.aweme.minis.model.payment.coupon.TiktokMinisMonetizationCheckQcpxResponse

data class MinisCouponState(
    val QCPXConfig: QCPXConfig? = null,
    val ACAConfig: ACAConfig? = null,
    val QCPXData: TiktokMinisMonetizationCheckQcpxResponse? = null,
) : ViewState2

/*
 * Finishes a follow-shop-and-claim-voucher request in three steps. It posts a followed status for
 * the user when the server says the shop is followed, gives the callback a success flag and a
 * message, and builds a coupon exposure helper around the claimed voucher and the response. The
 * friend service comes from a timed plugin factory when EcomSaasSwitchGate is on, otherwise from
 * ServiceLocator9's registry after initialize().
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.dependency.friend.FriendDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.friend.IFriendDependencyService
import com.ss.android.ugc.aweme.ecommerce.showcase.service.api.FollowShopAndClaimData
import com.ss.android.ugc.aweme.profile.model.FollowStatus

/**
 * PdpShopMgr.followAndClaimVoucher 中处理结果的协程块。
 *
 * 1. 若 response.data?.isFollowed == true：
 *      取得 IFriendDependencyService 并 postValue(FollowStatus(userId, 1))
 * 2. callback?.invoke(response.isCodeOK, response.data?.text ?: response.message)
 * 3. 以 response.data?.voucher 与 response 配置 couponTrack，并 setExposureEnabled(false)
 */
fun followAndClaimVoucherResult(
    response: Response<FollowShopAndClaimData>,
    userId: String,
    callback: ((Boolean, String?) -> Unit)?,
) {
    TraceLogger.begin("PdpShopMgr@5b5a.followAndClaimVoucher\$1\$1\$1")
    if (response.data?.isFollowed == true) {
        val service: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.initialize()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = FriendDependencyService.createIFriendDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, IFriendDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceLocator9.initialize()
            service = ServiceLocator9.registry.get(IFriendDependencyService::class.java)
        }
        (service as IFriendDependencyService).relationObservable.postValue(
            FollowStatus(userId, 1)
        )
    }
    // The message prefers data.text and falls back to response.message when data or text is null.
    // The flag comes from isCodeOK, whatever the value of isFollowed.
    callback?.invoke(response.isCodeOK, response.data?.text ?: response.message)
    val voucher = response.data?.voucher
    val couponTrack = CouponExposureHelper()
    // The lambda captures voucher and response; voucher is null whenever data is null.
    couponTrack.setOnExposure {
        this.voucher = voucher
        this.response = response
    }
    couponTrack.setExposureEnabled(false)
    TraceLogger.end("PdpShopMgr@5b5a.followAndClaimVoucher\$1\$1\$1")
}

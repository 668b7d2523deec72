/*
 * Finishes a follow-shop-and-claim request and returns the optional callback's result. When the
 * server reports the shop as followed, it gets the friend dependency service and posts a followed
 * status for the user, then passes the raw response to the callback. If EcomSaasSwitchGate is on,
 * the service comes from a plugin factory and the lookup is reported to ServiceLoadMonitor.
 * Otherwise it comes from ServiceLocator9's registry.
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
 * PdpShopMgr.followAndClaimVoucherWithRawRequest 中处理结果的协程块。
 *
 * 1. 若 response.data?.isFollowed == true：
 *      取得 IFriendDependencyService 并 postValue(FollowStatus(userId, 1))
 * 2. callback?.invoke(response)
 *
 * callback 为 null 时返回 null。
 */
fun followAndClaimVoucherWithRawRequestResult(
    response: Response<FollowShopAndClaimData>,
    userId: String,
    callback: ((Response<FollowShopAndClaimData>) -> Unit)?,
): Unit? {
    TraceLogger.begin("PdpShopMgr@5b5a.followAndClaimVoucherWithRawRequest\$1\$1")
    // Null data or a null isFollowed skips the status post, but the callback below still runs.
    if (response.data?.isFollowed == true) {
        val service: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.initialize()
            // Start time passed to the report along with the interface name, the created class
            // name (null when nothing was returned) and whether an instance came back.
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
    val result = callback?.invoke(response)
    TraceLogger.end("PdpShopMgr@5b5a.followAndClaimVoucherWithRawRequest\$1\$1")
    return result
}

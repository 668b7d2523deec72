/*
 * Handles a tap on the seller follow button in the V3 seller module. It starts the follow
 * animation, and when the model holds a follow voucher it also marks followShopBtn as loading,
 * launches a follow-and-claim request on the follow repository's IO scope and logs a follow event.
 * The request outcome returns via onFollowShopAndClaimResult, the animation end via
 * onFollowAnimationEnd. Vibration fires either way, and the Boolean result reports whether the
 * voucher path ran.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.showcase.service.api.FollowShopAndClaimRequest
import com.ss.android.ugc.aweme.profile.model.User
import org.json.JSONObject

suspend fun USSESSellerModuleV3VH.bindFollowButton(
    followButton: LoadingActionTipButton6,
    model: USSESSellerModuleVO,
    sellerInfo: User
): Boolean {
    // Closed by the matching endSection before returning, so the trace covers the full bind.
    TraceUtils.beginSection("USSESSellerModuleV3VH@d9a0.bindFollowButton${'$'}1${'$'}1${'$'}3")
    FollowButtonHelper.performFollow(followButton, FollowActionConfig()) {
        onFollowAnimationEnd(model)
    }
    // Set only on the voucher path; it controls the event logging and is what the function
    // returns.
    var needTrack = false
    val voucher = model.followVoucher
    if (voucher != null) {
        needTrack = true
        followShopBtn?.setLoading(true)
        val followRepository = viewModel.followRepository
        val request = FollowShopAndClaimRequest(
            model.sellerId,
            voucher.voucherTypeID,
            4,
            viewModel.enterParam?.trackParams?.get("traffic_source_list") as? List<String?>,
            voucher.bcmStandardTrack?.trackParam?.get("bcm_coupon_id"),
            "a2270.b6661.c2857.d2919"
        )
        val uid = sellerInfo.uid
        val onResult = { error: Throwable? -> onFollowShopAndClaimResult(error) }
        // Launched in the repository's scope without waiting, so the result arrives after this
        // function has returned.
        LifecycleUtils2.launchInViewModel(followRepository.scope, CoroutineDispatchers.io) {
            ShowcaseFollowApi.followShopAndClaim(request, uid, onResult)
        }
    }
    followVibratorLazy.value?.vibrate(15, 50)
    if (needTrack) {
        val params = JSONObject().apply {
            // Evaluates to 1 every time, since this block is reached only when needTrack is true.
            put("with_coupon", if (needTrack) 1 else 0)
            put("page_name", "product_detail")
            put("to_user_id", sellerInfo.uid)
            put("enter_method", "pdp_showcase_detail")
            put("button_name", "shop_follow_icon")
            put("sub_page", "shop_follow_icon")
            put("enter_from", "product_detail")
            put("author_id", viewModel.uuid("author_id"))
            put("previous_page", viewModel.uuid("previous_page"))
        }
        EventTracker.onEvent("follow", params)
    }
    TraceUtils.endSection("USSESSellerModuleV3VH@d9a0.bindFollowButton${'$'}1${'$'}1${'$'}3")
    return needTrack
}

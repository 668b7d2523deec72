/*
 * Requests shop-bag icon animation data for a live room and hands the result to either the layer
 * manager or the controller. An optional configured delay runs first. The cancel flag is checked
 * before and after the network call, so a cancelled request delivers nothing. A failed request
 * becomes a null response that is still delivered. Both early returns and the normal path close
 * the trace section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.shopbag.api.BagAnimationApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimationRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun BagGuidanceAnimRequestHelper.BagGuidanceAnimRequest.handleRequestBagAnimation(
    needWait: Boolean,
    roomId: Long,
    curUserId: Long,
    shouldShowPinTip: Boolean,
    scene: ShopBagScene,
) {
    coroutineScope {
        TraceUtil.beginSection("BagGuidanceAnimRequestHelper@8fa.handleRequestBagAnimation\$1")
        // The wait happens only when asked for and when the configured delay is positive. A null
        // config or a delay of 0 requests at once.
        if (needWait && animConfig?.delayRequestTime != null && (animConfig?.delayRequestTime
            ?: 0) > 0
        ) {
            delay(animConfig!!.delayRequestTime)
        }
        if (cancel.get()) {
            TraceUtil.endSection()
            return@coroutineScope
        }
        val bagAnimationApi = ECNetworkService.getLiveRetrofit().create(BagAnimationApi::class.java)
        val bagAnimationRsp = try {
            bagAnimationApi
                .getBagIconAnimationData(
                    LiveBagIconAnimationRequestBody(
                        roomId = roomId,
                        userId = curUserId,
                        requestFrom = 0,
                        bubbleTypes = ShopBagBubbleManager.collectBubbleTypes(
                            shouldAdd = true,
                            shouldShowPinTip = shouldShowPinTip,
                            scene = scene
                        )
                    )
                )
        } catch (e: Exception) {
            // Any exception turns into a null response. The delivery below still runs and receives
            // that null.
            null
        }
        if (cancel.get()) {
            TraceUtil.endSection()
            return@coroutineScope
        }
        if (!useController) {
            // Cancels waitJob, then updates the layer manager on the main dispatcher. The
            // immediate dispatcher runs the update inline when the code is already on the main
            // thread.
            waitJob?.cancel(null)
            launch(Dispatchers.Main.immediate) {
                ECLoggerKit.i(
                    ECLoggerTag.SHOP_LIVE_BAG_ANIMATION,
                    "handleRequestBagAnimation, animLayerManagerReference.get()=${animLayerManagerReference.get()}"
                )
                animLayerManagerReference.get()?.handleAnimInfoChangeSync(bagAnimationRsp)
                animLayerManagerReference.get()?.processBagIconAnimData()
            }
        } else {
            // The controller gets only the animation info list, which is null when the request
            // failed.
            controller?.handleAnimInfos(bagAnimationRsp?.body?.data?.liveBagIconAnimationInfos, false)
        }
        TraceUtil.endSection()
    }
}

/*
 * Requests bag icon animation data for the controller's room and, when the reply carries animation
 * data, schedules the controller to launch it. Parameters start with room id, author id and
 * animation type. Entries from the optional JSON object are then written over them, so a JSON key
 * with the same name replaces a base value. An exception from the request is caught and handled
 * like a failed reply, which only shows a debug toast. The trace span is closed in finally, so it
 * ends even when the call throws.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.bagicon.BagGuideTooltipController
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.EcShopBagTooltipConfig
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.shopbag.api.BagAnimationApi
import org.json.JSONObject

class BagIconAnimationRequest(
    private val controller: BagGuideTooltipController,
    private val config: EcShopBagTooltipConfig,
    private val jsonObject: JSONObject?,
    private val delayFirst: Int,
    private val delaySecond: Int,
    private val cacheKey: String?,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("BagGuideTooltipController@43e3.onMessage$1$1")
        try {
            // Insertion-ordered map; a missing room or owner leaves a null value under that key
            // rather than dropping it.
            val params = LinkedHashMap<String, String?>()
            params["room_id"] = controller.room?.idStr
            params["author_id"] = controller.room?.owner?.idStr
            params["animation_type"] = config.animationType.toString()

            if (jsonObject != null) {
                JsonObjectUtils.forEach(jsonObject) { key, value ->
                    params[key] = value?.toString()
                }
            }
            val response = try {
                LiveNetClient.getRetrofit().create(BagAnimationApi::class.java).getBagIconAnimationData(params)
            } catch (e: Exception) {
                null
            }

            if (response?.isSuccess == true && response.data.isCodeOK && response.data.data?.animationData != null) {
                val animationData = response.data.data?.animationData
                if (animationData != null) {
                    // Milliseconds since the last recorded bubble show. It is passed with both
                    // delays to nowOrDelay, whose block stores the launched job on the controller.
                    val deltaTime = SystemClock.elapsedRealtime() - ShopBagBubblePreference.lastShowTime
                    controller.nowOrDelay(deltaTime, delayFirst, delaySecond) {
                        controller.job = controller.launch(cacheKey, animationData)
                    }
                }
            } else {
                controller.debugToast("animation request failed:${response?.raw?.message}")
            }
        } finally {
            TraceLogger.end("BagGuideTooltipController@43e3.onMessage$1$1")
        }
    }
}

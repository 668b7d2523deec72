/*
 * Scales a gift tray animation value by queue length and viewer role, returning baseValue
 * unchanged when the duration setting is off. callCount and the two consumption values are shared
 * object state, so results depend on earlier calls.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.GiftTrayAnimationDurationSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftAnimParamsSetting

object GiftAnimationScaler {
    var callCount = 0
    var uaConsumeD14Value: String? = null
    var consumeD30Value: String? = null
    var settingsCache: Map<String, String>? = null

    fun scaleByQueue(queueSize: Int, baseValue: Int, isAnchor: Boolean, isRoomOwner: Boolean, useNew: Boolean): Int {
        if (!GiftTrayAnimationDurationSetting.enable()) {
            return baseValue
        }

        val params = LiveGiftAnimParamsSetting
        var scale: Float
        // Example: scale 0.5 and baseValue 301 give 150, since the product is truncated by toInt.
        if (queueSize > params.queueBigSize) {
            scale = params.queueBigScale
        } else if (queueSize < params.queueSmallSize) {
            scale = params.queueSmallSizeScale
        } else {
            scale = 1.0f
        }

        if (isAnchor || isRoomOwner) {
            if (!GiftTrayAnimationDurationSetting.onlyAudience()) {
                // keep scale
            } else {
                // Anchors and room owners fall back to 1.0 when the setting limits scaling to the
                // audience.
                scale = 1.0f
            }
        } else {
            // Consumption-based scales apply only to the first five counted calls
            if (callCount < 5) {
                if (uaConsumeD14Value != null && uaConsumeD14Value != "0") {
                    scale = params.uaConsumeD14ToAnchorScale
                } else if (consumeD30Value != null && consumeD30Value != "00") {
                    scale = params.consumeD30Scale
                }
            }
        }

        // Only useNew calls advance the counter.
        if (useNew) callCount++

        return (scale * baseValue).toInt()
    }
}

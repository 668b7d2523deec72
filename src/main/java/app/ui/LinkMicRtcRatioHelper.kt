/*
 * Shares a canvas ratio optimization flag between the anchor and guests. The anchor derives it
 * from two settings and publishes it as link extra, while guests read it from incoming SEI data
 * into LinkMicRtcRatioOptimize.valueFromSEI. parseSeiForSetting caches the anchor link mic id,
 * layout id and layout key, so it reparses only when one of them changes.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMixStreamOptSeparatePart2Included
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRtcRatioOptimize
import com.bytedance.android.livesdk.sei.SeiAppData

object LinkMicRtcRatioHelper {

    const val ratioDefault = 0

    fun parseSeiForSetting(
        seiAppData: SeiAppData,
    ) {
        val anchorLinkMicId = seiAppData.anchorLinkMicId
        if (anchorLinkMicId.isNullOrEmpty()) {
            return
        }
        val layoutId = seiAppData.dsl?.layoutId.orEmpty()
        val layoutKey = seiAppData.linkMicContainer?.layoutKey.orEmpty()
        val bizExtra = seiAppData.businessExtraInfo

        if (
            LinkMicRtcRatioOptimize.cacheAnchorLinkMicId == anchorLinkMicId &&
            LinkMicRtcRatioOptimize.cacheLayoutKey == layoutKey &&
            LinkMicRtcRatioOptimize.cacheLayoutId == layoutId
        ) {
            return
        }
        try {
            logDebug("shared_bg", "LinkMicRtcRatioOptimizeHelper parseSeiForSetting reset value")
            // Reset before parsing, so an SEI without canvasRatioOpt leaves 0; a value of "1"
            // gives 1, and a non-number value gives 0.
            LinkMicRtcRatioOptimize.valueFromSEI = 0
            if (bizExtra != null) {
                val linkExtraMap = bizExtra["canvasRatioOpt"]
                linkExtraMap?.let {
                    val valueStr = it["value"]
                    valueStr?.let { value ->
                        val valueInt = value.toIntOrNull() ?: 0
                        logDebug("shared_bg", "LinkMicRtcRatioOptimizeHelper parseSeiForSetting set value:$valueInt")
                        LinkMicRtcRatioOptimize.valueFromSEI = valueInt
                    }
                }
            }
            // The cache is updated only when no exception was thrown, so a failing SEI is parsed
            // again next time.
            LinkMicRtcRatioOptimize.cacheAnchorLinkMicId = anchorLinkMicId
            LinkMicRtcRatioOptimize.cacheLayoutId = layoutId
            LinkMicRtcRatioOptimize.cacheLayoutKey = layoutKey
        } catch (e: Exception) {
            logError("LinkmicRtcRatioOptimizeHelper", e.toString())
        }
    }

    fun getRatioOptimizeValue(): Int {
        return if (LinkMicMixStreamOptSeparatePart2Included.value && LinkMicRtcRatioOptimize.isAnchorEnable()) {
            1
        } else {
            0
        }
    }

    fun updateLinkExtraRatio() {
        if (currentUserIsAnchor()) {
            // Publishes only a positive value; nothing is sent while the optimization is off.
            if (getRatioOptimizeValue() > 0) {
                LiveInteractServices.getMultiGuestV3Service().linkRoomController?.updateLinkExtra(
                    "canvasRatioOpt",
                    mutableMapOf("value" to getRatioOptimizeValue().toString()),
                    true
                )
            }
        }
    }

    /**
     * 当前主播: 依靠主播本端的ab和请求的配置
     * 连麦观众：依靠主播透传的值
     */
    fun isRatioOptimizeEnabled(): Boolean {
        // Anchors use their own settings, while others rely on the last value parsed from SEI;
        // both need the value to be above ratioDefault.
        return if (currentUserIsAnchor()) {
            getRatioOptimizeValue() > ratioDefault
        } else {
            LinkMicRtcRatioOptimize.valueFromSEI > ratioDefault
        }
    }
}

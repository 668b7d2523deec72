/*
 * Reads ROI2 fields from a game detail page's common data and sends ROI2 events through the host.
 * Traffic type "1" or "2" is valid, and "2" means click traffic. The log map comes from
 * roi2_extra.tracking_data and the ad payload from awemeRawAd, each null when absent or
 * unparseable.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.google.gson.n
import org.json.JSONObject

object Roi2ReportUtils {

    // 上报类型的日志打点
    fun reportRoi2Action(mixPage: GameDetailMixPageHostView?) {
        if (!isValidTrafficType(mixPage)) {
            return
        }
        val eventData = getLogMap(mixPage)
        val pseudoAd = getPseudoAdData(mixPage)
        // Click traffic sends middle_click_button with the flag true; type "1" sends MapUserAction
        // with false.
        if (isClickTraffic(mixPage)) {
            ServiceLocator.get(IHostAction::class.java).reportROI2Event(
                true,
                "middle_click_button",
                eventData,
                pseudoAd
            )
        } else {
            ServiceLocator.get(IHostAction::class.java).reportROI2Event(false, "MapUserAction", eventData, pseudoAd)
        }
    }

    fun getLogMap(mixPage: GameDetailMixPageHostView?): Map<String, Any?>? {
        val roi2ExtraString =
            MixDataHelper.getDataString(mixPage?.let { MixDataHelper.getCommonDataOf(it) }, "roi2_extra")
        var roi2Extra: JSONObject? = null
        // A malformed string is logged and treated like a missing one, so the method returns null.
        if (roi2ExtraString != null) {
            try {
                roi2Extra = JSONObject(roi2ExtraString)
            } catch (e: Exception) {
                Logger.error("GameDetailPageROI2Reporter", "getLogMap", e)
            }
        }
        if (roi2Extra != null) {
            try {
                val trackingData = JSONObjectProtectorUtils.getJSONObject(roi2Extra, "tracking_data")
                if (trackingData != null) {
                    // Only the tracking_data object is returned as a map; other roi2_extra keys
                    // are ignored.
                    return JsonObjectUtils.toStringMapByType(trackingData)
                }
            } catch (e: Exception) {
                Logger.error("GameDetailPageROI2Reporter", "getLogMap: getJSONObject or toStringMap error", e)
            }
        }
        return null
    }

    fun getPseudoAdData(mixPage: GameDetailMixPageHostView?): n? {
        val rawAdJson = MixDataHelper.getDataString(mixPage?.let { MixDataHelper.getCommonDataOf(it) }, "awemeRawAd")
        if (rawAdJson != null) {
            try {
                // Gson parse failures are logged and yield null instead of stopping the report.
                return GsonProviderHolder.getProvider()
                    .getGson().fromJson(rawAdJson, n::class.java)
            } catch (e: Exception) {
                Logger.error("GameDetailPageROI2Reporter", "getPesudoAdData", e)
            }
        }
        return null
    }

    fun isClickTraffic(mixPage: GameDetailMixPageHostView?): Boolean {
        val roi2TrafficType =
            MixDataHelper.getDataString(mixPage?.let { MixDataHelper.getCommonDataOf(it) }, "roi2_traffic_type")
        // Example: "2" gives true, while "1", an empty string or null give false.
        return CharSequenceUtils.isNotEmpty(roi2TrafficType) && roi2TrafficType == "2"
    }

    fun isValidTrafficType(mixPage: GameDetailMixPageHostView?): Boolean {
        val roi2TrafficType =
            MixDataHelper.getDataString(mixPage?.let { MixDataHelper.getCommonDataOf(it) }, "roi2_traffic_type")
        // An empty or null type is invalid; otherwise only "1" and "2" pass, e.g. "3" returns
        // false.
        if (CharSequenceUtils.isNotEmpty(roi2TrafficType)) {
            return (
                roi2TrafficType == "1" || roi2TrafficType == "2"
            )
        }
        return false
    }
}

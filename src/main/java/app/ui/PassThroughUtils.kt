/*
 * Helpers that tag an event with a pass-through uuid and read requested values back from a page's
 * chain. buildPassThroughParams puts the uuid either into the caller's map or into a new map,
 * depending on LSPassThroughEnableCommonParamsConfig. collectChainValues builds the chain for a
 * PageFinder and passes it to collectPassThroughValues.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassThroughEnableCommonParamsConfig

import java.util.LinkedHashMap

object PassThroughUtils {

  fun buildPassThroughParams(finder: PageFinder, eventName: String, eventParamMap: Map<String, Any?>?): Map<String, Any>? {
    // With common params on, the uuid is written into eventParamMap in place, only if that map is
    // a HashMap, and null is always returned. With them off, a single-entry map is returned when
    // event rules exist.
    if (LSPassThroughEnableCommonParamsConfig.enable()) {
      if (eventName == "show_product_shelf") {
        "ttls_rd_passthrough_show_product_shelf".track(eventParamMap)
      }

      val btm = BtmPassThroughUtil.pageKeyByFinder(finder, eventParamMap, eventName = eventName)
      // Either business rules for the page or rules for the event name is enough to tag the event.
      val hasPageBiz = PassThroughDecider.getBizRules(btm) != null
      val hasEventRule = PassThroughDecider.getRulesForEvent(eventName) != null
      if (hasPageBiz || hasEventRule) {
        val uuid = BtmPassThroughUtil.buildUuid(finder)
        (eventParamMap as? HashMap<String, Any?>)?.put("local_service_pass_through_uuid", uuid)
      }
      return null
    } else {
      if (PassThroughDecider.getRulesForEvent(eventName) != null) {
        val uuid = BtmPassThroughUtil.buildUuid(finder)
        return mapOf("local_service_pass_through_uuid" to uuid)
      }
    }
    return null
  }

  // 透传链路上需要的额外追加
  fun collectChainValues(finder: PageFinder, keys: List<String>?, lsBizId: String?): Map<String, Any?> {
    return try {
      // Null or empty keys give an empty map without building a chain. Any failure is reported and
      // also gives an empty map.
      if (keys.isNullOrEmpty()) {
        LinkedHashMap()
      } else {
        // When lsBizId is present, it is the first entry of requestedKeys.
        val requestedKeys = lsBizId?.let { mutableListOf(it) } ?: mutableListOf<String>()
        val request = BtmTokenRequest().apply {
          pageFinder = finder
          BtmSDK.getBtmPageInfoV2(this.pageFinder)
        }

        val chain = BtmSDK.getBcmChainByBtmModel(request, 20, false)

        BtmPassThroughUtil.collectPassThroughValues(chain, keys, requestedKeys)
      }
    } catch (e: Exception) {
      LocalServiceErrorMonitor.reportError(ErrorCode.PT_GET_VALUE_ERROR, e)
      LinkedHashMap()
    }
  }
}

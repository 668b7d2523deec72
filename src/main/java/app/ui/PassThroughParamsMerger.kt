/*
 * Merges an event's pass-through params into the "local_service_pass_through_params" entry of
 * bcmParams, combining them with what the current page already carries. It fetches the chain for
 * pageFinder, and if the chain has no items the params are stored as given. Otherwise only the
 * keys from collectUnmergedKeys are written onto the page's existing pass-through object. Each key
 * either overwrites the page value or is merged with it, as LSPassThroughKeyNeedMergedSettings
 * decides. Any exception is reported, and bcmParams stays as it was at that point.
 */
package app.ui

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassThroughKeyNeedMergedSettings

import org.json.JSONObject

object PassThroughParamsMerger {

  fun mergePassThroughParams(
    bcmParams: BcmParams,
    pageFinder: PageFinder,
    passThroughParams: JSONObject,
    isTeenMode: Boolean
  ) {
    try {
      val request = BtmTokenRequest().apply {
        this.pageFinder = pageFinder
      }
      val bcmChain = BtmSDK.getBcmChainByBtmModel(request, 20, false)
      if (bcmChain.chainItems.isEmpty()) {
        bcmParams.put("local_service_pass_through_params", passThroughParams)
        return
      }

      val appendKeys = BtmPassThroughUtil.collectUnmergedKeys(bcmChain.chainItems, passThroughParams, isTeenMode)
      val createdParams = BtmSDK.createReportParams("", pageFinder)
      val pageParamsRaw = createdParams["btm_page_params"]
      // Missing page params are only reported, and parsing continues from null.
      if (pageParamsRaw == null) {
        PassThroughErrorReporter.reportEvent("", "empty_btm_page_params")
      }

      val pageParams = BtmPassThroughUtil.parseToJsonObject(pageParamsRaw)

      // With no keys to append, bcmParams gets no entry.
      if (appendKeys.isEmpty()) return
      val target = BtmPassThroughUtil.parseToJsonObject(pageParams.opt("local_service_pass_through_params"))
      appendKeys.forEach { key ->
        if (!LSPassThroughKeyNeedMergedSettings.needMerge(key)) {
          target.addValue(key, passThroughParams.opt(key))
          return@forEach
        }
        val sourceValue = target.opt(key)
        val appendValue = passThroughParams.opt(key)
        val mergedValue = BtmPassThroughUtil.mergeJsonObjects(sourceValue, appendValue)
        target.addValue(key, mergedValue)
      }
      bcmParams.put("local_service_pass_through_params", target)
    } catch (e: Exception) {
      PassThroughErrorReporter.reportError(ErrorCode.PT_ONEVENT_APPEND_ERROR, e)
    }
  }
}

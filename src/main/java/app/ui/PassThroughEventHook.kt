/*
 * Adds pass-through parameters, in place, to the JSON params of analytics events passing through
 * onEvent. onEvent filters events by the gate and the blocklist. It then calls
 * appendPassThroughParams when LSPassThroughEnableCommonParamsConfig is on, and
 * appendPassThroughParamsWithSettings otherwise. appendPassThroughParams runs three stages on the
 * same JSONObject: event rules matched against the chain's first btm, business rules keyed by the
 * page of the event's "btm" param, and page common params such as the current page and location
 * permission. Each stage returns a MobResultModel, and their success flags and durations feed one
 * match report. Once the event has been handled, its stored chain is released on every path.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.localservice.passthrough.rules.BtmParamsRule
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassThroughAbilityOptConfig
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassThroughEnableCommonParamsConfig
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassthroughParamsBtmExp
import com.ss.android.ugc.tiktok.location_api.service.ILocationService
import org.json.JSONObject

object PassThroughEventHook : EventListener {

  override fun onEvent(eventName: String?, params: JSONObject?) {
    // A null name or null params returns before any work, so no stored chain is released for them.
    if (eventName == null || params == null) return
    try {
      // A closed gate or a blocklisted name skips all injection but still releases the stored
      // chain, as the normal path and the error path below also do.
      if (!PassThroughGate.isEnabled()) {
        BtmPassThroughUtil.releaseStoredChain(params)
        return
      }
      if (EventBlocklist.contains(eventName)) {
        BtmPassThroughUtil.releaseStoredChain(params)
        return
      }

      if (LSPassThroughEnableCommonParamsConfig.enable()) {
        appendPassThroughParams(eventName, params)
      } else {
        appendPassThroughParamsWithSettings(eventName, params)
      }
      BtmPassThroughUtil.releaseStoredChain(params)
    } catch (t: Throwable) {
      StringBuilder.log(StringBuilder.newBuilder().append("onLancetHook error: ").append(t.message))
      PassThroughErrorReporter.reportError(ErrorCode.PT_ONEVENT_ERROR, t)
      BtmPassThroughUtil.releaseStoredChain(params)
    }
  }

  fun appendPassThroughParams(eventName: String, params: JSONObject) {
    val startTime = System.currentTimeMillis()
    // Stays at success false and duration -1 unless a rule runs. The chain is attached only on
    // success, and that decides what stage two receives.
    var btmV1ExecuteResult = MobResultModel(false, -1, null)
    try {
      val rules: List<BtmParamsRule>? = PassThroughDecider.getRulesForEvent(eventName)
      if (!rules.isNullOrEmpty()) {
        val btmStartTime = System.currentTimeMillis()
        val chain = BtmPassThroughUtil.getChainByUuid(eventName, params)
        if (chain.chainItems.isEmpty()) {
          PassThroughErrorReporter.reportEvent(eventName, "bcm_chain_is_empty")
        } else {
          // Rules are matched only against the btm of the first chain item, or against an empty
          // string when that item has none.
          val currentBtm = chain.chainItems.getOrNull(0)?.btm ?: ""
          var hasMatched = false
          var searchBtmExecuted = false
          for (rule in rules) {
            if (!BtmPassThroughUtil.containsAnyOrEmpty(currentBtm, rule.btmList)) continue
            // A "search" rule copies its params as common params. It leaves hasMatched false but
            // still counts toward the success check below.
            if (rule.type == "search") {
              BtmPassThroughUtil.copyCommonParams(rule.params, params)
              searchBtmExecuted = true
              continue
            }
            if (LSPassThroughAbilityOptConfig.enable()) {
              BtmPassThroughUtil.fillParamsFromRule(eventName, rule, chain, params)
            } else {
              BtmPassThroughUtil.fillParamsFromList(eventName, rule.params, chain.chainItems, params)
            }
            hasMatched = true
          }
          // Stage one succeeds only if some rule matched or a search rule ran. Otherwise the empty
          // outcome is logged with insertRuleExist = true.
          if (!hasMatched && !searchBtmExecuted) {
            BtmPassThroughUtil.logEmptyParams(eventName, searchBtmExecuted, hasMatched, insertRuleExist = true)
          } else {
            btmV1ExecuteResult = MobResultModel(true, System.currentTimeMillis() - btmStartTime, chain)
          }
        }
      } else if (eventName == "enter_poi_detail") {
        PassThroughErrorReporter.reportEvent(eventName, "event_all_rule_is_empty")
      }
    } catch (e: Exception) {
      // Errors in stage one are reported, but the later stages still run.
      LocalServiceErrorMonitor.reportErrorWithCode(
        ErrorCode.PT_ONEVENT_ERROR,
        "appendPassThroughParamsV1",
        null,
        e
      )
    }
    // Stage two reuses the chain only when stage one succeeded. Otherwise it gets null and fetches
    // the chain itself through getChainByUuid.
    val commonParamsResult = btmV1ExecuteResult.chain?.let {
      applyEventPassThroughRuleV2(eventName, params, it)
    } ?: applyEventPassThroughRuleV2(eventName, params, null)


    val pageInfoResult = applyPageCommonParams(eventName, params)

    // One combined report is sent if any stage succeeded. btmChainSize is -1 when stage one
    // failed, and a failed stage contributes a duration of -1 to ext.
    if (btmV1ExecuteResult.success || commonParamsResult.success || pageInfoResult.success) {
      val totalDuration = System.currentTimeMillis() - startTime
      // btmV1匹配时的链路长度
      val btmChainSize = btmV1ExecuteResult.chain?.chainItems?.size ?: -1

      val ext = JSONObject().apply {
        addValue("passthrough_duration", btmV1ExecuteResult.duration)
        addValue("base_duration", commonParamsResult.duration)
        addValue("biz_duration", pageInfoResult.duration)
      }
      PassThroughErrorReporter.reportMatch(btmChainSize, totalDuration, "match_all_rules", eventName, ext)
    }
  }

  // 向业务参数appendBizCommonParams
  private fun applyEventPassThroughRuleV2(eventName: String, params: JSONObject, bcmChain: SearchItemList?): MobResultModel {
    var btmV1ExecuteResult = MobResultModel(false, -1, null)
    // The failure result is returned when common params are off, when the event is in
    // businessCommonRules.filterEventNameList, when the btm yields no page key, or when the page
    // has no business rules.
    if (!LSPassThroughEnableCommonParamsConfig.enable()) return btmV1ExecuteResult
    // 1.1 命中过滤名单的事件不处理
    val needFilterResult = EventParamsConfigProvider.getConfig()?.businessCommonRules?.filterEventNameList?.contains(eventName)
    if (MapUtils.isTrue(needFilterResult)) {
      return btmV1ExecuteResult
    }
    try {
      val startTime = System.currentTimeMillis()
      val pageKey =
        BtmPassThroughUtil.toPageKey(params.optString("btm"))
      if (pageKey == null) return btmV1ExecuteResult
      val paramRules = PassThroughDecider.getBizRules(pageKey) ?: emptyList()
      if (paramRules.isEmpty()) return btmV1ExecuteResult

      // Without a chain from stage one, the chain is fetched here. If it yields an empty btm map,
      // this stage reports and stops.
      val chain = bcmChain ?: BtmPassThroughUtil.getChainByUuid(eventName, params)
      val chainBtmMap = BtmPassThroughUtil.buildBtmMap(chain)
      if (chainBtmMap.isEmpty()) {
        PassThroughErrorReporter.reportEvent(eventName, "bcm_chain_is_empty")
        return btmV1ExecuteResult
      }

      var hasMatched = false
      var searchBtmExecuted = false
      // Rules with null or empty params are skipped, and every other rule sets hasMatched. So the
      // empty-params log below runs only when every rule was skipped.
      paramRules.forEach eachRule@{ rule ->
        val paramsList = rule.params ?: return@eachRule
        if (paramsList.isEmpty()) return@eachRule

        // Under the experiment, each rule fills values straight from the chain, and its type is
        // not checked.
        if (LSPassthroughParamsBtmExp.hitExperiment()) {
          BtmPassThroughUtil.fillParamsFromChain(eventName, rule, params, chain)
          hasMatched = true
          return@eachRule
        }

        if (rule.type == "search") {
          // search 规则不比对btm，直接追加公共参数
          BtmPassThroughUtil.copyCommonParams(paramsList, params)
          hasMatched = true
          searchBtmExecuted = true
        } else {
          // A non-search rule fills params by looking its entries up in the btm map built from the
          // chain.
          BtmPassThroughUtil.fillMissingParams(eventName, rule, chainBtmMap, params)

          hasMatched = true
        }
      }

      if (hasMatched || searchBtmExecuted) {
        btmV1ExecuteResult = MobResultModel(true, System.currentTimeMillis() - startTime, null)
      } else {
        BtmPassThroughUtil.logEmptyParams(eventName, searchBtmExecuted, hasMatched, insertRuleExist = false)
      }
    } catch (e: Exception) {
      // An error here is reported, and the result stays at failure.
      LocalServiceErrorMonitor.reportErrorWithCode(
        ErrorCode.PT_ONEVENT_ERROR,
        "appendBizCommonParams",
        null,
        e
      )
    }
    return btmV1ExecuteResult
  }

  // 向事件参数注入基础公共参数（当前页面信息、定位权限）
  private fun applyPageCommonParams(eventName: String, params: JSONObject): MobResultModel {
    var mobResultModel = MobResultModel(false, -1, null)
    if (!LSPassThroughEnableCommonParamsConfig.enable()) return mobResultModel
    try {
      // 1.1 命中过滤名单的事件不处理
      val needFilterResult = EventParamsConfigProvider.getConfig()?.baseCommonRules?.filterEventNameList?.contains(eventName)
      if (MapUtils.isTrue(needFilterResult)) {
        return mobResultModel
      }

      val pageKey =
        BtmPassThroughUtil.toPageKey(params.optString("btm")) ?: return mobResultModel
      val startTime = System.currentTimeMillis()

      var hasFill = false
      // 1.2 获取当前btm匹配的规则
      PassThroughDecider.getPageInfo(pageKey, PageType.CURRENT_PAGE)?.let {
        val paramsList = it.params
        val paramsKey = paramsList?.get(0)
        val value = if (paramsKey == null) null else it.valueMap?.get(pageKey)
        if (paramsKey != null && value != null) {
          hasFill = true
          params.addValue(paramsKey, value)
        }
      }

      // 1.3 判断是否需要补充能否定位信息
      PassThroughDecider.getPageInfo(pageKey, PageType.ENABLE_LOCATION)?.let {
        // A non-null first param both switches the location entry on and names its key. The value
        // is "1" only when MapUtils.isTrue accepts the result of isGpsAuthorized, and "0"
        // otherwise.
        val enableLocation = null != it.params?.firstOrNull()
        if (enableLocation) {
          val locationService = pluggableSpi(ILocationService::class.java)
          val key = it.params?.firstOrNull() ?: ""
          val value = if (MapUtils.isTrue(locationService?.isGpsAuthorized(0, ContextProvider.getContext()))) "1" else "0"
          hasFill = true
          params.addValue(key, value)
        }
      }
      // If neither lookup wrote a value, this stage fails, and only "enter_poi_detail" is
      // reported.
      if (!hasFill) {
        if (eventName == "enter_poi_detail") {
          PassThroughErrorReporter.reportEvent(eventName, "base_common_rule_is_empty")
        }
        return mobResultModel
      }

      val duration = (System.currentTimeMillis() - startTime)
      mobResultModel = MobResultModel(true, duration, null)
    } catch (e: Exception) {
    }
    return mobResultModel
  }


  /**
   * Used when common params are off. It applies the same per-rule matching as stage one, logs each
   * btm mismatch, and has no business or page stages.
   */
  fun appendPassThroughParamsWithSettings(eventName: String, params: JSONObject) {
    val rules: List<BtmParamsRule>? = PassThroughDecider.getRulesForEvent(eventName)
    if (rules.isNullOrEmpty()) {
      return
    }
    val startTime = System.currentTimeMillis()
    val chain = BtmPassThroughUtil.getChainByUuid(eventName, params)
    if (chain.chainItems.isEmpty()) {
      PassThroughErrorReporter.reportEvent(eventName, "bcm_chain_is_empty")
      StringBuilder.log(StringBuilder.newBuilder().append("eventName: ").append(eventName).append(", bcmChain is empty"))
      return
    }
    val currentBtm = chain.chainItems.getOrNull(0)?.btm ?: ""
    rules.forEach { rule ->
      if (!BtmPassThroughUtil.containsAnyOrEmpty(currentBtm, rule.btmList)) {
        StringBuilder.log(
          StringBuilder.newBuilder().append("btm is not match ruleBtm:").append(rule).append(".btm, currentBtm:")
            .append(currentBtm)
        )
        return@forEach
      }
      if (rule.type == "search") {
        BtmPassThroughUtil.copyCommonParams(rule.params, params)
        return@forEach
      }
      if (LSPassThroughAbilityOptConfig.enable()) {
        BtmPassThroughUtil.fillParamsFromRule(eventName, rule, chain, params)
      } else {
        BtmPassThroughUtil.fillParamsFromList(eventName, rule.params, chain.chainItems, params)
      }
    }
    // The report is sent whenever the chain was non-empty, even if no rule applied, with the chain
    // size as the step.
    val endTime = System.currentTimeMillis()
    val duration = endTime - startTime
    val step = chain.chainItems.size
    PassThroughErrorReporter.reportMatch(step, duration, "match_rules", eventName, null)
    StringBuilder.log(StringBuilder.newBuilder().append("appendLSPassThroughParamsWithSettings cost: ").append(duration))
  }
}

/*
 * Handles a strategy-center scene result by parsing its payload into LsParamCheckResult. Any code
 * other than "0" is reported as a verification-error event, including a null code from a failed
 * parse. The event JSON holds the result data, the values of the rule's auto-add parameters and
 * the strategy key. If the matching rule has debugInhouseIsToasted equal to 1, the JSON is also
 * shown as a toast. handleResult only logs.
 */
package app.ui

import android.widget.Toast
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.localservice.paramcheck.LsParamCheckResult
import com.ss.android.ugc.aweme.localservice.paramcheck.LsParamsCheckConfigSettings
import com.tiktok.ttm.TTMParamData
import org.json.JSONObject

class ParamCheckHandler : BaseEventHandler203() {
    override fun handle(lp: SceneResult, p: PSPScene) {
        TTMLogger.log { "get result for scene: ${lp.sceneState.strategyKey}" }

        val resultJson = lp.payload?.let { JsonUtils17.toJson(it) }
        // A parse failure gives null here, which leaves the code null and so still leads to a
        // report.
        val checkResult = try {
            GsonProtectorUtils.fromJson(
                JsonUtils17.gson,
                resultJson,
                LsParamCheckResult::class.java
            ) as? LsParamCheckResult
        } catch (e: s) {
            null
        }

        TTMLogger.log { "parsed result: $checkResult" }

        val strategyCenterCode = checkResult?.code
        TTMLogger.log { "strategy center code: $strategyCenterCode" }
        val strategyCenterData = checkResult?.data?.let { JsonUtils17.toJson(it) }
        TTMLogger.log { "strategy center data: $strategyCenterData" }

        if (strategyCenterCode != "0") {
            // Only the first param is used. If it is missing or not a TTMParamData, no auto-added
            // values are put.
            val param = lp.params?.getOrNull(0) as? TTMParamData?
            val strategyName = lp.sceneState.strategyKey

            // With no result data, the event starts from an empty object.
            val json = JSONObject(strategyCenterData ?: "{}")
            val logConfigSetting = LsParamsCheckConfigSettings.config.value
            // The match is case-sensitive, and the first rule with that name wins.
            var currentStrategy = logConfigSetting.strategyRules?.find {
                it.strategyName.equals(strategyName, ignoreCase = false)
            }

            if (currentStrategy != null && currentStrategy.autoAddParamsList != null) {
                // Keys whose value is null are skipped rather than written as null.
                currentStrategy.autoAddParamsList!!.forEach { key ->
                    val value = param?.getStringValue(key)
                    if (value != null) {
                        json.put(key, value)
                    }
                }
            }

            // This is put after the auto-added keys, so it overwrites any parameter that is also
            // named "strategy_key".
            json.put("strategy_key", strategyName)

            LocationEventTracker.instance.trackEvent("ttls_rd_params_rule_verification_error", json)

            if (currentStrategy?.debugInhouseIsToasted == 1) {
                val hostView = ActivityStack2.currentHost()?.hostView
                hostView?.let {
                    // The toast is posted through the host view so that it runs on that view's
                    // thread.
                    HandlerHook.viewPost(it) {
                        Toast.makeText(it.context, json.toString(), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun handleResult(p: PSPScene, q: CallResult) {
        TTMLogger.log {
            "get result for scene: ${p.sceneState.strategyKey}, post result call: ${q.payload}"
        }
    }
}

/*
 * Builds a risk info JSON object from a serialized RiskInfo, an optional verify request id and,
 * when the probe switch is on, probe fields. Failures are reported to ErrorReporter22 and yield an
 * empty object or an empty string instead of throwing.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.RiskInfo
import com.ss.android.ugc.aweme.pipo.probe.IProbeService
import org.json.JSONObject
import unnamed.ProbeSwitch

object RiskInfoBuilder {

    fun buildRiskInfo(verifyRequestId: String?): JSONObject {
        return runCatching {
            val riskJson = GsonProtectorUtils.toJson(JsonParser2.getGson(), RiskInfo())
            val obj = JSONObject(riskJson)
            if (verifyRequestId != null) {
                obj.put("verify_request_id", verifyRequestId)
            }
            if (ProbeSwitch.isEnabled()) {
                val probeService = pluggableSpi(IProbeService::class.java)
                val probeJson = probeService?.collectProbeInfo()
                if (probeJson != null) {
                    for ((key, value) in probeJson) {
                        // Probe values only fill keys that are absent or null, so RiskInfo fields
                        // and the request id take precedence.
                        if (obj.isNull(key)) {
                            obj.put(key, value)
                        }
                    }
                }
            }
            obj
        }.getOrElse {
            ErrorReporter22.report(it)
            JSONObject()
        }
    }

    fun toJsonString(verifyRequestId: String?): String {
        // Any failure while converting to a string is reported and gives an empty string.
        return runCatching { ViewUtils5.jsonObjectToString(buildRiskInfo(verifyRequestId)) }.getOrElse {
            ErrorReporter22.report(it)
            ""
        }
    }
}

/*
 * Receives classification results for an injected script. When any entry is labelled as something
 * other than "Non-User Data", it dispatches one risk event with the script name, page URL,
 * dataflow id and the flagged keys and data types. Nothing is sent when the list is empty or every
 * entry is non-user data.
 */
package app.ui

import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectConfig
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pumbaa.odr.api.IODREventDispatcher
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class JsInjectRiskReporterV2(
    private val config: JSInjectConfig,
    private val url: String,
    private val dataflowId: Int,
) : ResultCallback {
    override fun onResult(result: List<KVAiResult>) {
        result.filter {
            it.dataType != "Non-User Data"
        }
            .takeIf {
                it.isNotEmpty()
            }
            ?.let { list ->
                val keys = list.joinToString { it.key }
                val types = list.joinToString { it.dataType }
                pluggableSpi(IODREventDispatcher::class.java)?.dispatch(
                    OdrEventData(
                        eventId = RiskEvent.IAB_JS_INJECTION_PARAMS,
                        eventAttrs = mapOf(
                            "injectName" to config.name,
                            "uri" to UriProtector.parse(url),
                            "dataflowId" to dataflowId,
                            "risk_key" to keys,
                            "risk_datatype" to types,
                        ),
                        emptyMap(),
                    )
                )
            }
    }
}

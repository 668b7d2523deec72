/*
 * Handles a real-time voucher trigger described by a JSON object. It reads scene, event type,
 * trigger type and algorithm parameters, and merges in parameters from the current video. It then
 * either launches a Lynx trigger on the IO dispatcher or requests the trigger from the server
 * directly. On the direct path, a registered Pitaya service gets start and result reports timed
 * from startTime. A successful response's diversion config is passed to the view model and its
 * cooling time is saved.
 */
package app.ui

import com.ss.android.ugc.aweme.base.MainBusinessAbility
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.bean.TtsDecisionGetResponseMixMall
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.vm.EcMixMallDiversionViewModel
import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.service.IEcUgPitayaService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject
import java.util.concurrent.CancellationException

class RealTimeVoucherCoroutine(
    private val jsonObject: JSONObject,
    private val ability: MainBusinessAbility?,
    private val viewModel: EcMixMallDiversionViewModel,
    private val startTime: Long,
    private val actionIdArg: String,
) {
    suspend fun run() {
        TraceLogger.traceCoroutineBegin("EcMixMallDiversionViewModel@a14a.handleRealTimeVoucher\$1")
        // With the flag set, failures propagate instead of being reported
        if (AppContextHolder.isInBackground()) {
            handleRealTimeVoucher()
        } else {
            try {
                handleRealTimeVoucher()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorReporter22.report(e)
            }
        }
        TraceLogger.traceCoroutineEnd("EcMixMallDiversionViewModel@a14a.handleRealTimeVoucher\$1")
    }

    private suspend fun handleRealTimeVoucher() {
        val scene = jsonObject.optInt("scene", 0)
        val eventType = jsonObject.optString("event_type", "")
        val triggerType = jsonObject.optString("trigger_type", "")
        // A missing or non-object algorithm_params starts from an empty object. Otherwise the
        // caller's object is the one mutated by the merge below.
        val reqAlgoParams = jsonObject.optJSONObject("algorithm_params") ?: JSONObject()
        // put replaces existing keys, so video-derived entries win over same-named request
        // entries. Nothing is added when the ability, current video or built map is null.
        ability?.currentAweme()?.let { aweme ->
            AwemeParamsHelper.build(aweme)?.forEach { (k, v) ->
                reqAlgoParams.put(k, v)
            }
        }
        if (EcMixMallDiversionViewModel.isFetchByLynxEnabled()) {
            Logger16.info(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("EcUgPitaya sending trigger to Lynx scene: ")
                        .append(scene)
                        .append(", event type: ")
                        .append(eventType)
                        .append(", reqAlgoParams: ")
                        .append(reqAlgoParams)
                )
            )
            // This branch only launches and returns. No Pitaya start or result report is sent on
            // it.
            LifecycleUtils2.launchInAssemViewModel(
                viewModel,
                CoroutineDispatchers.ioDispatcher,
                SendPitayaTriggerContinuation(
                    scene,
                    viewModel,
                    eventType,
                    null,
                    reqAlgoParams
                )
            )
        } else {
            Logger16.info("EcUgPitaya request")
            val triggerReportProxy = ServiceManager
                .get()
                .getService(IEcUgPitayaService::class.java)
            if (triggerReportProxy != null) {
                // Duration is milliseconds elapsed since startTime; for example, startTime 1000
                // and a current time of 1350 give 350.
                val reportStartParams = MapUtilsKt.mapOfPairs(
                    arrayOf(
                        Pair("duration", System.currentTimeMillis() - startTime),
                        Pair("action_id", actionIdArg),
                        Pair("trigger_type", triggerType)
                    )
                )
                triggerReportProxy.reportStart(reportStartParams)
            }
            val realTimeVoucherRequest = RealTimeVoucherRequest(
                scene,
                viewModel,
                eventType,
                null,
                reqAlgoParams
            )
            // The result is cast to ApiResponse? and its body to Response<*>?. A null at either
            // step leads to the failure report below.
            val requestTriggerResponse = ApiResponseHelper.requestTrigger(
                "ec_global_trigger",
                null,
                realTimeVoucherRequest
            ) as ApiResponse?
            val response = requestTriggerResponse?.body as Response<*>?
            val responseData = response?.data
            // Success needs a non-null response, an OK code and non-null data. Any other outcome
            // reports a failed result with null parameters, if the service exists.
            if (response != null && response.isCodeOK() && responseData != null) {
                // Unchecked cast: data of another type throws ClassCastException, which reaches
                // the handling in run.
                val model = responseData as TtsDecisionGetResponseMixMall
                Logger16.info("EcUgPitaya response")
                viewModel.parseAndSendToLynx(startTime, model.diversionConfig)
                EcMixMallDiversionViewModel.saveCooldownTime(model.coolingTime)
                if (triggerReportProxy != null) {
                    // Duration is measured again here, so it also covers the request time.
                    // result_msg falls back to "unknown" when the model has none.
                    triggerReportProxy.reportResult(
                        MapUtilsKt.mapOfPairs(
                            arrayOf(
                                Pair("result_msg", model.resultMsg ?: "unknown"),
                                Pair("duration", System.currentTimeMillis() - startTime),
                                Pair("action_id", actionIdArg),
                                Pair("trigger_type", triggerType)
                            )
                        ),
                        true
                    )
                }
            } else {
                triggerReportProxy?.reportResult(null, false)
            }
        }
    }
}

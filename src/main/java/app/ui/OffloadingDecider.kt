/*
 * Decides whether a business scene should offload inference and runs the cloud round trip when it
 * does. The constructor registers the "client_ai_offloading" scene with the strategy center, or
 * waits for its init through a state listener; shouldOffload then runs the named strategy on
 * sceneHandle, throttled by frequencyTimeGap and sampled by SampleRateConfig.rate, reporting each
 * outcome through reportDecision. runCloudCalculation is a blocking call that posts inputs, sleeps
 * for the server's delay and polls once, writing a status code into the output.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.ml.infra.synergy.CallBackRequestParams
import com.ss.android.ugc.aweme.ml.infra.synergy.ClientAISynergyApi
import com.ss.android.ugc.aweme.ml.infra.synergy.CloudInferenceStateData
import com.ss.android.ugc.aweme.ml.infra.synergy.ReportAndCallbackResponse
import com.ss.android.ugc.aweme.ml.infra.synergy.ReportRequestParams
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import com.tiktok.ttm.TTMParamData
import kotlin.random.Random
import org.json.JSONObject

class OffloadingDecider(sceneParams: SmartSceneParams) {
    val offloadingConfig = sceneParams.sceneConfig?.offloadingConfig
    val businessName = extractBusinessName(sceneParams)

    var offloadingStatus = false
    var lastCheckTime = 0L
    var lastResult = false
    /**
     * This class never assigns sceneHandle; while it is null, shouldOffload returns false with
     * status -112.
     */
    var sceneHandle: PSPScene? = null

    init {
        val config = offloadingConfig
        if (config != null && config.offloadingStrategyName != null) {
            if (!TTMStrategyCenterManager.isInit()) {
                TTMStrategyCenterManager.registerTTMStrategyCenterStateListener(StrategyStateListener2(this))
            } else {
                val callback = SceneRegisterCallback(this)
                TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(
                    "client_ai_offloading", emptyList2, null, callback
                )
            }
        }
    }

    fun shouldOffload(): Boolean {
        val name = businessName
        if (name == null) {
            // Status codes: -110 missing business or strategy name, -111 manager not initialised,
            // -112 no scene handle, -113 not sampled, 0 a strategy run.
            reportDecision(-110, -1L, "", false, offloadingStatus, false)
            return false
        }
        val config = offloadingConfig ?: return false

        val now = System.currentTimeMillis()
        // Within the gap the cached answer is reused without a report; with a gap of 5000 ms and a
        // check 3000 ms ago it returns lastResult or the sticky status.
        if (config.frequencyTimeGap > now - lastCheckTime) {
            return lastResult || offloadingStatus
        }

        val strategyName = config.offloadingStrategyName
        if (strategyName == null) {
            reportDecision(-110, -1L, businessName, false, offloadingStatus, false)
            return false
        }
        if (!TTMStrategyCenterManager.isInit()) {
            reportDecision(-111, -1L, businessName, false, offloadingStatus, false)
            return false
        }
        val handle = sceneHandle
        if (handle == null) {
            reportDecision(-112, -1L, businessName, false, offloadingStatus, false)
            return false
        }

        val started = System.currentTimeMillis()
        lastCheckTime = started

        if (Random.nextFloat() < SampleRateConfig.rate) {
            val paramData = TTMParamData(false)
            val result = TTMStrategyCenterManager.runScene(handle, strategyName, paramData)
            val actionResult = result?.value
            // Only a Boolean true from the strategy counts; any other value or a null result means
            // no offload.
            lastResult = actionResult is Boolean && actionResult

            val cost = System.currentTimeMillis() - started
            reportDecision(0, cost, businessName, lastResult, offloadingStatus, true)
            AndroidLogger.release(AndroidLogger.obtainBuilder().append("actionResult: ").append(lastResult))
        } else {
            reportDecision(-113, -1L, businessName, false, offloadingStatus, false)
            lastResult = false
        }

        // Once offloadingStatus is true it short-circuits every later full check, and nothing in
        // this class clears it; keepOffloadingStatus makes a single true result sticky.
        if (offloadingStatus) {
            return true
        }
        if (config.keepOffloadingStatus && lastResult) {
            offloadingStatus = true
        }
        return lastResult
    }

    fun runCloudCalculation(input: CloudInputData?, output: CloudResult) {
        // The call sleeps and does network I/O, so on the main thread it fails fast with -107.
        if (Looper.getMainLooper().thread == currentThread()) {
            output.code = -107
            return
        }

        val enabled = OffloadingFlags.enabled
        val config = offloadingConfig
        if (config == null || !config.enableCloudCalculation) {
            output.code = 111
            return
        }

        try {
            // With no business name the output code is left as it was.
            val name = businessName ?: return
            val json = JSONObject(input?.map ?: emptyMap<String, Any>())
            val paramStr = json.toJsonString()

            val stateData = CloudInferenceStateData(2, "")
            val reportParams = ReportRequestParams(name, paramStr, stateData)
            val response = ClientAISynergyApi.service.value.report2Cloud(reportParams).execute().body as ReportAndCallbackResponse
            val callbackData = response.callbackData
            if (callbackData == null) return

            // Needs a request id and a positive delay; nextCall is in seconds, so 2 sleeps 2000 ms
            // before polling.
            if (!StringUtils.isNotEmpty(callbackData.requestId) || callbackData.nextCall <= 0) {
                output.code = -108
                return
            }

            Thread.sleep(callbackData.nextCall * 1000L)

            val callbackReq = CallBackRequestParams(name, callbackData.requestId)
            val callbackResponse = ClientAISynergyApi.service.value.pollCloudResults(callbackReq).execute().body as ReportAndCallbackResponse
            val innerResult = callbackResponse.inferenceResult
            // A single poll; if it carries no result the code stays unchanged, otherwise 110 marks
            // success.
            if (innerResult != null) {
                output.inferenceResult = innerResult
                output.code = 110
            }
        } catch (e: Throwable) {
            // Any failure, including a response body of another type, ends with -109.
            ExceptionReporter.report(e, null, 6)
            output.code = -109
        }
    }

    fun reportDecision(
        code: Int,
        duration: Long,
        businessName: String?,
        result: Boolean,
        offloadingStatus: Boolean,
        hasResult: Boolean
    ) {
        // Events are sent only with a config whose enableMonitor is on; the parameters shadow the
        // fields of the same names.
        val config = offloadingConfig ?: return
        if (!config.enableMonitor) return
        TeaAgent43.onEvent(
            "client_ai_offloading_decision",
            org.json.JSONObject()
                .put("business_name", businessName)
                .put("status_code", code)
                .put("offloading_decision", result)
                .put("keep_offloading_status", offloadingStatus)
                .put("decision_latency", duration)
        )
    }
}

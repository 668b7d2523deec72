/*
 * Receives sandbox interception callbacks and turns them into telemetry. onEvent and
 * onNativeNetworkEvent read the launch phase on the calling thread, and for status codes worth
 * flagging they also capture a stack there. They then hand the work to a reporter on the shared
 * executor. hitSampleDrop keeps the last seen rule hash in the companion and decides per app and
 * device whether intercept events are dropped. shouldReportPayload samples payloads per channel.
 * The companion's cache and hash are shared by every instance, including the singleton the
 * reporters call.
 */
package app.ui

import android.os.Build
import com.orbu.core.TTKOrbu
import com.orbu.core.api.ITTKOrbuRequest
import com.orbu.core.mob.ITTKEventReport
import com.orbu.core.mob.ITTKNativeCallback
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IPnSSandboxOptApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import ttp.orbu.sdk.Channel

class NetworkSandboxCallback : ITTKEventReport, ITTKNativeCallback {

    companion object {
        val instance = NetworkSandboxCallback()

        /**
         * Memoized drop decisions keyed by appId:deviceId, so the bucket check runs once per key
         * and later calls reuse its answer.
         */
        val sampleCache = ConcurrentHashMap<String, Boolean>()

        /**
         * Rule hash seen by the latest hitSampleDrop call; a different hash triggers LJIIJ on the
         * sandbox SPI.
         */
        val lastRuleHash = AtomicReference("")

        /**
         * True only when both values are present, scene appears in
         * ValidationErrorChannels.channels, and the code is positive and not 102. A null channel
         * list disables it. Example: a missing intercept_result_status_code is read by optInt as
         * 0, which fails the positive check, so that event never qualifies.
         */
        fun isReportableStatus(statusCode: Int?, scene: String?): Boolean {
            var isRequestStatusError = false
            if (scene != null && statusCode != null) {
                val reportableScenes = ValidationErrorChannels.channels.value as Array<*>?
                if (reportableScenes != null && ArrayUtils.indexOf(
                        scene,
                        reportableScenes
                    ) >= 0 && statusCode > 0 && statusCode != 102
                ) {
                    isRequestStatusError = true
                }
            }
            return isRequestStatusError
        }
    }

    override fun onEvent(eventName: String, eventData: JSONObject?) {
        // Read here, on the caller's thread, so the report records the phase at event time rather
        // than when the executor gets to it.
        val phase = DebugFlags.launchPhase
        var bScene: String? = null
        var iCode: Int? = null
        if (eventData != null) {
            bScene = eventData.optString("request_channel")
            iCode = eventData.optInt("intercept_result_status_code")
        }
        val stackException = ValueBox<Throwable?>()
        // A Throwable records its stack when constructed, so creating it here keeps the caller's
        // frames; built on the executor thread it would show only the worker's stack.
        if (isReportableStatus(iCode, bScene)) {
            stackException.element = Throwable()
        }
        // Reporting runs off the calling thread; the reporter receives the raw event data and the
        // stack box, which may be empty.
        ExecutorHolder.executor()
            .execute(SandboxValidationReporter(eventData, stackException, eventName, bScene, iCode, phase))
    }

    override fun onError(e: Throwable) {
        SandboxCrashHandler.reportCrash(e)
    }

    override fun hitSampleDrop(eventName: String): Boolean {
        // A null hash from the SDK is treated as the empty string.
        val ruleHash = TTKOrbu.ruleHash ?: ""
        if (Build.VERSION.SDK_INT >= 24) {
            // RuleHashUpdater stores the new hash and calls LJIIJ only when it differs from the
            // previous one.
            lastRuleHash.getAndUpdate(RuleHashUpdater(ruleHash))
        } else {
            // Without getAndUpdate: swap once, and give up if another thread changed the hash meanwhile
            val prev = lastRuleHash.get()
            if (prev != ruleHash) {
                do {
                    if (lastRuleHash.compareAndSet(prev, ruleHash)) {
                        val spiTry = pluggableSpi(
                            IPnSSandboxOptApi::class.java)
                        spiTry?.LJIIJ(ruleHash)
                        break
                    }
                } while (lastRuleHash.get() === prev)
            }
        }
        // Only this event name is sampled; every other event is kept, which is what returning
        // false means here.
        if ("pns_sandbox_intercept" == eventName) {
            val sampleRate = SandboxAllowListHolder.sandboxAllowList.value
            val threshold = sampleRate.toInt()
            // A non-positive threshold disables dropping.
            if (threshold <= 0) {
                return false
            }
            val deviceId = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
            // Without a server device id or a positive app id there is no key to bucket on, so the
            // event is kept.
            return if (deviceId != null && !deviceId.isEmpty()) {
                val appId = AppContextHolder.appId
                if (appId <= 0) {
                    false
                } else {
                    val key = buildString { append(appId).append(':').append(deviceId) }
                    // Drop when the key falls outside the bucket for this threshold. Example:
                    // appId 7 and device id d1 give key 7:d1; the first call computes and stores
                    // the answer, and later calls return the stored value.
                    sampleCache.getOrElse(key) {
                        (!SampleBucketer.isInBucket(threshold, key)).also {
                            sampleCache[key] = it
                        }
                    }
                }
            } else {
                false
            }
        }
        return false
    }

    override fun shouldReportPayload(channel: Channel, statusCode: Int, dataFlowId: String): Boolean {
        // Per-channel rates come from overrides when set, else from defaults, looked up by the
        // channel's enum name; a channel with no entry never has its payload reported.
        val packSteps = PayloadSampleRates.overrides ?: PayloadSampleRates.defaults
        val raw = packSteps[channel.name]
        // Rates are out of 10000 and clamped to 0..10000. Example: 2500 reports when a random draw
        // in 0..9999 is below 2500, about a quarter of the time; 0 or less never reports, and
        // 10000 always does.
        val percent = raw?.coerceIn(0, 10000) ?: return false
        if (percent <= 0) {
            return false
        }
        if (percent >= 10000L) {
            return true
        }
        return RandomSource.Default.nextLong(10000) < percent
    }

    override fun onNativeNetworkEvent(
        duration: String,
        url: String,
        resultType: String,
        wrapper: String,
        cookie: String,
        status: Int,
        parsed: Int,
        isFusing: Boolean,
        isActualIntercept: Boolean
    ) {
        val launchPhase = DebugFlags.launchPhase
        val stackException = ValueBox<Throwable?>()
        // Native events always use the NETWORK scene for the stack check.
        if (isReportableStatus(status, "NETWORK")) {
            stackException.element = Throwable()
        }
        // Argument order matters: cookie is passed as the reporter's dataFlowId and parsed as its
        // duration.
        ExecutorHolder.executor().execute(
            OrbuCombineReporter(cookie, url, status, stackException, parsed, launchPhase, isFusing, isActualIntercept)
        )
    }

    override fun onTTKRequest(request: ITTKOrbuRequest<*>, success: Boolean) {

    }
}

/*
 * Decides whether a received push is shown by repeatedly asking an on-device model task, then
 * records the outcome. Configuration values are read lazily from the IntelligenceConfig singleton.
 * processWithRetry polls beginRecordingCurrentRequest on the IO dispatcher, waiting showDelayMs
 * between polls. It stops on a show decision, an error, a timeout counted from the receive time,
 * or when it runs out of retries. Each of these exits, and a caught exception, ends in
 * reportPushShow. That method tracks a push_intelligence_show event, marks the rule id in the Keva
 * store and then calls onProcessFinish. runIntelligencePushTask packs device-state features and
 * submits them to the Pitaya core named by coreName.
 */
package app.ui

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pitaya.api.PitayaCoreFactory
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.pitaya.api.bean.PTYTaskConfig
import com.bytedance.pitaya.api.bean.PTYTaskData
import com.bytedance.pitaya.api.mutilinstance.HostSetupWatcher
import com.bytedance.pitaya.api.mutilinstance.PreHostSetupWatcher
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.awemepushlib.interaction.`IntelligencePushHelper$runIntelligencePushTask$1`
import kotlin.jvm.internal.AwS140S0201000_13
import kotlin.jvm.internal.AwS148S0101000_13
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS585S0100000_23
import kotlinx.coroutines.delay
import org.json.JSONObject

object IntelligencePushManager {

    /**
     * Each config value is read once on first access and then kept, so later changes in
     * IntelligenceConfig are not seen by this object.
     */
    private val coreName by lazy {
        IntelligenceConfig.getInstance().coreName
    }
    private val retryLimit by lazy {
        IntelligenceConfig.getInstance().retryLimit
    }
    private val showDelayMs by lazy {
        IntelligenceConfig.getInstance().showDelayMs
    }
    private val timeoutMillis by lazy {
        IntelligenceConfig.getInstance().timeoutMillis
    }
    private val sendRetryLimit by lazy {
        IntelligenceConfig.getInstance().sendRetryLimit.toLong()
    }
    private val pushChannelName by lazy {
        IntelligenceConfig.getInstance().pushChannelName
    }
    private val pushLabelKey by lazy {
        IntelligenceConfig.getInstance().pushLabelKey
    }
    private val stopTimeoutMs by lazy {
        IntelligenceConfig.getInstance().stopTimeoutMs
    }
    private val maxPushCount by lazy {
        IntelligenceConfig.getInstance().maxPush
    }
    /**
     * Key-value repo where reportPushShow writes "1" under each reported message's rule id.
     */
    private val kevaStore by lazy {
        Keva.getRepo("push_intelligence_manager_info20240515")
    }

    val keva: Keva
        get() = kevaStore

    /**
     * True only when the receive-time init flag is on and neither the pre-host nor the host setup
     * watcher reports setup as done.
     */
    fun isPitayaReady(): Boolean {
        return IntelligenceConfig.getInstance().tryInitPitayaOnReceive && !PreHostSetupWatcher.isPreHostSetup() && !HostSetupWatcher.isHostSetup()
    }

    suspend fun processWithRetry(
        scope: CoroutineScope2,
        msg: BitmapLoader5,
        pushChannel: Int,
        startTime: Long,
        onProcessFinish: () -> Unit
    ) {
        AwS540S0100000_13(msg, 493)
        // Example: retryLimit 3 with no show, no error and no timeout polls at counts 0, 1 and 2,
        // each followed by a delay, then falls through to the MAX_TIMES report with 3. A limit of
        // 0 or less reports MAX_TIMES without polling.
        val retryLimitValue = retryLimit
        var sendRetryTime = 0
        try {
            while (sendRetryTime < retryLimitValue) {
                AwS148S0101000_13(msg, sendRetryTime, 4)
                val resp = withDispatcher(CoroutineDispatchers.ioDispatcher) { MethodIDManagerExtKt.beginRecordingCurrentRequest(msg) }
                // Shows only when the response is ok and its params carry is_show true. Missing
                // params give null, which falls through to the error and timeout checks.
                if (resp.ok && resp.taskData?.params?.let { JSONObjectProtectorUtils.getBoolean(it, "is_show") } == true) {
                    AwS148S0101000_13(msg, sendRetryTime, 5)
                    // Without a trace id in params, the same fallback as reportPushShow's default
                    // is used.
                    val traceID = resp.taskData?.params?.let { JSONObjectProtectorUtils.getString(it, "pitaya_trace_id") } ?: "backup_trigger"
                    reportPushShow(msg, pushChannel, sendRetryTime, ShowReason.NORMAL, startTime, onProcessFinish, traceID)
                    return
                }
                if (resp.error != null) {
                    AwS140S0201000_13(msg, resp, sendRetryTime, 3)
                    reportPushShow(msg, pushChannel, sendRetryTime, ShowReason.INTELLIGENCE_ERROR, startTime, onProcessFinish, error = resp.error)
                    return
                }
                // Elapsed time is measured from startTime, not from the first poll. With startTime
                // 10000 and timeoutMillis 3000, a check at 13500 gives 3500 and reports TIME_OUT;
                // exactly 3000 does not.
                if (System.currentTimeMillis() - startTime > timeoutMillis) {
                    AwS148S0101000_13(msg, sendRetryTime, 6)
                    reportPushShow(msg, pushChannel, sendRetryTime, ShowReason.TIME_OUT, startTime, onProcessFinish)
                    return
                }
                AwS148S0101000_13(msg, sendRetryTime, 7)
                // The wait suspends on the main dispatcher rather than blocking a thread, and only
                // then does the counter advance.
                withDispatcher(CoroutineDispatchers.mainDispatcher) { delay(showDelayMs) }
                sendRetryTime++
            }
        } catch (e: Exception) {
            // Any Exception thrown in the loop ends the attempt with UNKNOWN at the current count,
            // and the exception is also sent to the error reporter.
            AwS407S0200000_13(msg, e, 51)
            reportPushShow(msg, pushChannel, sendRetryTime, ShowReason.UNKNOWN, startTime, onProcessFinish)
            ErrorReporter.reporter.report(
                "exception_doProcessMsgByIntelligence",
                e
            )
            return
        }
        reportPushShow(msg, pushChannel, retryLimit, ShowReason.MAX_TIMES, startTime, onProcessFinish)
    }

    fun reportPushShow(
        msg: BitmapLoader5,
        pushChannel: Int,
        sendRetryTime: Int,
        reason: ShowReason,
        startTime: Long,
        onProcessFinish: () -> Unit,
        traceID: String = "backup_trigger",
        error: PTYError? = null,
    ) {
        // Writes the trace id back onto the message as a side effect before the event is built.
        msg.pitayaTraceID = traceID
        val showTime = System.currentTimeMillis()
        // Read before tracking; only when it is true is MethodIDManager.LJ called after the event
        // is sent.
        val isMethodRecording = MethodIDManager.LJI(137761)
        // push_label is the gd_label query parameter of openUrl. has_button and colorized are "1"
        // when the message has actions or a non-empty background color, and "0" otherwise.
        val params = mutableMapOf(
            "retry_times" to sendRetryTime.toString(),
            "max_retry_times" to retryLimit.toString(),
            "show_reason" to reason.value,
            "rule_id" to msg.rid64.toString(),
            "push_channel" to PushChannelMapper.channelName(pushChannel),
            "o_url" to msg.openUrl,
            "push_label" to UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(msg.openUrl), "gd_label"),
            "item_type" to "${msg.itemType}",
            "reach_type" to "${msg.reachType}",
            "receive_time" to startTime.toString(),
            "show_time" to showTime.toString(),
            "has_button" to if (msg.extra.actionList.isEmpty()) "0" else "1",
            "colorized" to if (TextUtils.isEmpty(msg.extra.bg_color)) "0" else "1",
            "pitaya_trace_id" to traceID,
        )
        // Within processWithRetry only the error branch passes an error, so only those events
        // carry the four error fields.
        if (error != null) {
            params["error_code"] = error.code.toString()
            params["error_sub_code"] = error.subCode.toString()
            params["error_msg"] = error.summary
            params["error_domain"] = error.domain
        }
        EventTracker42.trackEventAll("push_intelligence_show", params)
        if (isMethodRecording) MethodIDManager.LJ()
        // Stored after tracking, keyed by the decimal rule id.
        keva.storeString("${msg.rid64}", "1")
        // Called last, once the event is tracked and the rule id stored.
        onProcessFinish()
    }

    fun runIntelligencePushTask(task: AwS585S0100000_23, msg: BitmapLoader5) {
        val scene = "intelligence_push"
        // Most features are numeric flags, 1 for true and 0 otherwise. The rule id, channel id and
        // reach type are copied from the message instead.
        val extraParams = JSONObject().apply {
            put("is_music_active", if (AudioRouteUtils.isMusicPlaying()) 1 else 0)
            // The safe cast makes a missing or differently typed service report the screen as off.
            put("is_screen_on", if ((ServiceBridge19.getSystemServiceSafe(ResourceHelper4.getAppContext(), "power") as? PowerManager)?.isScreenOn == true) 1 else 0)
            put("is_lock_screen", if (LockScreenChecker.isLocked()) 1 else 0)
            put("rule_id64", "${msg.rid64}")
            val bm = ServiceBridge19.getSystemServiceSafe(ResourceHelper4.getAppContext(), "batterymanager")
            // Battery status is -1 below Android O or when the service is not a BatteryManager.
            put("cur_battery_status", if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || bm !is BatteryManager) -1 else SensitiveApiProxy.getIntProperty(
                bm, BatteryManager.BATTERY_PROPERTY_STATUS,
                ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2dv+7a5PH3nxzmANobxXoKP6jm5m7EXW0bZgEaUkQPuSMpHxD12GPtcGW", null)))
            put("notification_channel_id", msg.extra.notificationChannelId)
            put("reach_type", msg.reachType)
            put("is_app_background", if (ActivityTracker.isLoggingDisabled) 1 else 0)
        }.let { PTYTaskData(it) }
        val config = PTYTaskConfig(false, null, -1F)
        // The task's outcome is handed to a callback built from task and msg.
        PitayaCoreFactory.getCore(coreName)
            .runTask(
                scene,
                extraParams,
                config,
                `IntelligencePushHelper$runIntelligencePushTask$1`(task, msg)
            )
    }

    fun scopeFor(context: Context?): CoroutineScope2 {
        // A LifecycleOwner gets its lifecycleScope, so work stops when that lifecycle is
        // destroyed. A null or other context gets a new IO scope that nothing here cancels.
        return when {
            context == null -> CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)
            context is LifecycleOwner -> context.lifecycleScope
            else -> CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)
        }
    }
}

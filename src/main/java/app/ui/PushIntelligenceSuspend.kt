/*
 * Processes an incoming push message after giving Pitaya a chance to be ready. It first records
 * the message's rule id. While isPitayaReady reports true, it logs a receive event, starts Pitaya
 * and runs a wait block on the main dispatcher before checking again. Either way, runPushTask then
 * receives this scope, the message, the channel, the start time and the callback.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.pitaya.PitayaLiteModeConfig

suspend fun CoroutineScope2.processMessageByIntelligence(message: BitmapLoader5, channel: Int, callback: () -> Unit) {
    TraceLogger.begin("IntelligencePushHelper@722a.processMessageByIntelligence$3")
    // Taken before any init wait, so runPushTask and the receive_time field get the moment of
    // receipt, not the time after Pitaya starts.
    val startTimeMs = System.currentTimeMillis()
    val receiveTimeStr = startTimeMs.toString()
    val ruleIdStr = message.rid64.toString()
    // Writes "0" under the rule id key for every message, before any branch, so each receipt
    // resets that entry whichever path follows.
    IntelligencePushManager.kevaStore.storeString(ruleIdStr, "0")
    var initSuccess = true
    if (IntelligencePushManager.isPitayaReady()) {
        IntelligencePushManager.trace { "push ${message.rid64} run in intelligence mode" }
        // push_label is the gd_label query parameter of the message's open URL; push_channel is
        // the raw channel passed through mapChannel.
        EventTracker43.trackEventAll("push_init_pitaya_on_receive", mutableMapOf(
            "rule_id" to ruleIdStr,
            "push_channel" to mapChannel(channel),
            "o_url" to message.openUrl,
            "push_label" to UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(message.openUrl), "gd_label"),
            "item_type" to message.itemType,
            "reach_type" to message.reachType,
            "receive_time" to receiveTimeStr
        ))
        PitayaManager.initPitaya("IntelligencePushHelper", PitayaLiteModeConfig(1, listOf("cep")), null)
        var i = 0
        // Runs the wait block and re-checks, at most two rounds
        while (true) {
            IntelligencePushManager.trace { "push ${message.rid64} wait init times: $i" }
            CoroutineLauncher6.runOn(CoroutineDispatchers.mainDispatcher, ProcessMessageDelayCoroutine(null))
            IntelligencePushManager.trace { "push ${message.rid64} init times: $i" }
            // The loop goes on while isPitayaReady stays true: true in both rounds takes i from 0
            // to 1 to 2 and ends the loop, and false in any round ends it at once.
            if (IntelligencePushManager.isPitayaReady()) {
                IntelligencePushManager.trace { "push ${message.rid64} init times: $i" }
                i++
                if (i < 2) {
                    continue
                }
            } else {
                IntelligencePushManager.trace { "push ${message.rid64} pitaya finish init, times: $i" }
            }
            break
        }
    } else {
        initSuccess = false
    }
    // initSuccess is false only when the first isPitayaReady check was false; both branches then
    // call runPushTask in the same way and differ only in trace text.
    if (!initSuccess) {
        IntelligencePushManager.trace { "push ${message.rid64} fail in intelligence mode, live mode" }
        IntelligencePushManager.runPushTask(this, message, channel, startTimeMs, callback)
        IntelligencePushManager.trace { "push ${message.rid64} end in live mode" }
    } else {
        IntelligencePushManager.runPushTask(this, message, channel, startTimeMs, callback)
        IntelligencePushManager.trace { "push ${message.rid64} end in intelligence mode" }
    }
    TraceLogger.end("IntelligencePushHelper@722a.processMessageByIntelligence$3")
}

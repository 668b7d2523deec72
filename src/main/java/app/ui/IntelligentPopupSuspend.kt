/*
 * Runs a popup request after giving the Pitaya engine a chance to start. When shouldInitPitaya
 * asks for it, the code logs an event, starts Pitaya, then runs a wait block on the main
 * dispatcher and re-checks. Either way the request and callback go to runPopupTask, and
 * TraceLogger brackets the whole run.
 */
package app.ui

import com.ss.android.ugc.aweme.pitaya.PitayaLiteModeConfig

suspend fun processPopupByIntelligence(popupParam: GuideOutPushParam, callback: (Boolean) -> Unit) {
    TraceLogger.begin("IntelligentPopupHelper@68.processPopupByIntelligence$3")
    // Stays true whenever the first check asks for init, even if the loop ends with init still
    // pending; it turns false only when no init was asked for.
    var success = true
    if (IntelligentPopupManager.shouldInitPitaya()) {
        IntelligentPopupManager.trace { "premium run in intelligence mode" }
        EventTracker43.trackEventAll("init_pitaya_first", mutableMapOf(
            "pop_up_type" to popupParam.panelType,
            "trigger" to popupParam.trigger,
            "enter_from" to popupParam.enterFrom,
            "enter_method" to popupParam.enterMethod
        ))
        PitayaManager.initPitaya("intelligent_popup", PitayaLiteModeConfig(1, listOf("cep")), null)
        var i = 0
        // Runs the wait block and re-checks, at most two rounds
        while (true) {
            IntelligentPopupManager.trace { "Wait init times: $i" }
            // Each round runs ProcessPopupDelayCoroutine on the main dispatcher before
            // shouldInitPitaya is asked again.
            CoroutineLauncher6.runOn(CoroutineDispatchers.mainDispatcher, ProcessPopupDelayCoroutine(null))
            IntelligentPopupManager.trace { "Init times: $i" }
            if (IntelligentPopupManager.shouldInitPitaya()) {
                IntelligentPopupManager.trace { "Init times: $i" }
                // Trace: round 0 still pending gives i=1 and another round; round 1 still pending
                // gives i=2 and the loop stops, so runOn is called at most twice.
                i++
                if (i < 2) {
                    continue
                }
            } else {
                IntelligentPopupManager.trace { "Pitaya finish init, times: $i" }
            }
            break
        }
    } else {
        success = false
    }
    // Both branches make the same runPopupTask call; only the trace text shows which path was
    // taken.
    if (!success) {
        IntelligentPopupManager.trace { "premium fail in intelligence mode, live mode" }
        IntelligentPopupManager.runPopupTask(popupParam, callback)
        IntelligentPopupManager.trace { "premium end in live mode" }
    } else {
        IntelligentPopupManager.runPopupTask(popupParam, callback)
        IntelligentPopupManager.trace { "premium end in intelligence mode" }
    }
    TraceLogger.end("IntelligentPopupHelper@68.processPopupByIntelligence$3")
}

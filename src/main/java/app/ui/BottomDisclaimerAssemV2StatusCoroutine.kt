/*
 * Mirrors the non-V2 coroutine for BottomDisclaimerAssemV2: a 1000L DelayHelper.delay pause, then
 * refreshDisclaimer, all between one pair of trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer.BottomDisclaimerAssemV2

suspend fun BottomDisclaimerAssemV2StatusCoroutine(bottomDisclaimerAssemV2: BottomDisclaimerAssemV2) {
    TraceLogger.begin("BottomDisclaimerAssemV2@50b4.observeBotStatus$1$1")
    DelayHelper.delay(1000L)
    bottomDisclaimerAssemV2.refreshDisclaimer()
    TraceLogger.end("BottomDisclaimerAssemV2@50b4.observeBotStatus$1$1")
}

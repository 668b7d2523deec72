/*
 * After a 1000L pause through DelayHelper.delay, refreshes the assem's disclaimer between trace
 * markers; end is reached only if refreshDisclaimer returns normally.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer.BottomDisclaimerAssem

suspend fun BottomDisclaimerAssemStatusCoroutine(bottomDisclaimerAssem: BottomDisclaimerAssem) {
    TraceLogger.begin("BottomDisclaimerAssem@fed6.observeBotStatus$1$1")
    DelayHelper.delay(1000L)
    bottomDisclaimerAssem.refreshDisclaimer()
    TraceLogger.end("BottomDisclaimerAssem@fed6.observeBotStatus$1$1")
}

/*
 * Waits two seconds, then sets the legal view model's state to folded, with the wait and the
 * update both inside one trace section.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalAssem

suspend fun legalFoldStateLambda(assem: LegalAssem) {
    TraceSection.begin("LegalAssem@db02.observeFoldState\$1\$3")
    DelayHelper.delay(2000L)
    assem.getLegalViewModel().setState { copy(folded = true) }
    TraceSection.end("LegalAssem@db02.observeFoldState\$1\$3")
}

/*
 * Suspends while the card's view model flow is collected by a coroutine bound to this card. If the
 * view model or its flow is null, only tracing runs.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.xtab.XTabESportsHighlightCard

suspend fun XTabESportsHighlightCard.loadInitialData() {
    TraceLogger.begin("XTabESportsHighlightCard@6cd9.loadInitialData\$1\$1")
    viewModel?.run {                              /// XtabESportshighlightCardVM
        flow?.collectWith(XTabLoadInitialDataCoroutine(this@loadInitialData, null))
    }
    TraceLogger.end("XTabESportsHighlightCard@6cd9.loadInitialData\$1\$1")
}

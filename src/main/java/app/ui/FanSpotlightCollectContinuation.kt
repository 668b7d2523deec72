/*
 * Collects a unit flow and, for each emission, waits 100 ms and then calls scrollTo(0, 0) on the
 * shared scope holder. An outer trace section wraps the whole collection, and an inner one wraps
 * each emission's work.
 */
package app.ui

import X._02bo

class FanSpotlightCollectContinuation(
    private val flow: _02bo<Unit>,
    private val scopeHolder: CoroutineScopeHolder,
) {
    suspend fun execute() {
        TraceSection.begin("FanSpotlightBlockContentKt@432.FanSpotlightBlockContent\$2\$1")
        // On each emission, wait briefly and then scroll back to the first item.
        FlowUtils2.collectWith(this.flow) {
            TraceSection.begin("FanSpotlightBlockContentKt@432.FanSpotlightBlockContent\$2\$1\$1")
            DelayHelper.delay(100L)
            scopeHolder.scrollTo(0, 0)
            TraceSection.end("FanSpotlightBlockContentKt@432.FanSpotlightBlockContent\$2\$1\$1")
        }
        TraceSection.end("FanSpotlightBlockContentKt@432.FanSpotlightBlockContent\$2\$1")
    }
}

/*
 * Prefetches count explore feed items inside a trace section, and uses the one-shot loader when
 * either of two flags is on. Failures are logged and reported as a preload error event. They are
 * then either swallowed or rethrown, depending on the catch flag.
 */
package app.ui

import java.io.IOException
import kotlin.jvm.internal.AwS126S0101000_25
import kotlin.jvm.internal.AwS552S0100000_25

suspend fun prefetchV2(exploreChunkController: ExploreChunkController, count: Int) {
    TraceLogger.begin("ExploreFeedListRepository@eec9.prefetchV2\$1")
    try {
        if (CustomFeedHolder.isEnabled() || GateKelp.isEnabled()) {
            exploreChunkController.requester.loadFeedOverrideOnce(true, true, null, 0, count, AwS552S0100000_25(exploreChunkController, 1461), null, AwS126S0101000_25(count, exploreChunkController, 6))
        } else {
            exploreChunkController.requester.loadFeedOverride(true, true, null, 0, count, AwS552S0100000_25(exploreChunkController, 1462), null, AwS126S0101000_25(count, exploreChunkController, 7))
        }
    } catch (th: Throwable) {
        AsyncLogger.error("ExploreFeedPrefetch_log", AwS552S0100000_25(th, 1463))
        ExploreEventReporter.report(ExplorePreloadErrorEvent(th))
        // Only expected errors are swallowed while the flag is on; everything else is rethrown
        if (!ExploreFeedCatchHolder.enabled || (th is ErrorCodeProvider) || (th is IOException)) {
            ErrorReporter22.report(th, "ExploreFeedPrefetchV2_log")
        } else {
            throw th
        }
    }
    TraceLogger.end("ExploreFeedListRepository@eec9.prefetchV2\$1")
}

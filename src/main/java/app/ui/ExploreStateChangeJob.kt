/*
 * Tells the explore assem to clear its cache after a delay, between begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.ExploreAssem

suspend fun ExploreStateChangeJob(assem: ExploreAssem) {
    TraceLogger.begin("ExploreAssem\$StartupStateListener@9286.onStateChange$2")
    assem.clearCacheAfterDelay()
    TraceLogger.end("ExploreAssem\$StartupStateListener@9286.onStateChange$2")
}

package app.ui

import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource
import com.ss.android.ugc.aweme.explore.monitor.cache.ExploreTopicTabMonitor

/**
 * Loads cached topics, then runs the API step, and reports any exception either step throws.
 */
suspend fun fetchUserCustomTopics(source: ExploreCustomTopicDataSource) {
    TraceSection.begin("ExploreCustomTopicDataSource@ab86.fetchUserCustomTopics\$4")
    try {
        ExploreTopicTabMonitor.start()
        source.loadCache()
        source.processApi()
        // Set in both branches, so the init state ends COMPLETE on success and on failure.
        source._initState.set(InitState.COMPLETE)
    } catch (exception: Exception) {
        source.fetchInRAMJob?.isEnabled
        source._initState.set(InitState.COMPLETE)
        ErrorReporter.report(exception)
    }
    TraceSection.end("ExploreCustomTopicDataSource@ab86.fetchUserCustomTopics\$4")
}

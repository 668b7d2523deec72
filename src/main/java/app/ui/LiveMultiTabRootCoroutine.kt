/*
 * Asks the shared LiveSessionRepository instance to fetch its params, wrapped in a trace section.
 */
package app.ui

internal suspend fun liveMultiTabRootCoroutine() {
    TraceSection.begin("LiveMultiTabRootScene@ea63.onCreate\$1")
    val repository = LiveSessionRepository.instance
    repository.fetchParams()
    TraceSection.end("LiveMultiTabRootScene@ea63.onCreate\$1")
}

/*
 * Runs the handler's start action between the begin and end of a named trace section.
 */
package app.ui

class RefCountLambda(
    private val handler: SuspendActionHandler,
) {

    suspend fun invoke() {
        TraceSection.begin("AIGCArchUnifiedTaskObserver@6bb9.getRefCount\$1")
        handler.onStart()
        TraceSection.end("AIGCArchUnifiedTaskObserver@6bb9.getRefCount\$1")
    }
}

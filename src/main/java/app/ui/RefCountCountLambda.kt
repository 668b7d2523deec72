/*
 * Runs the handler's stop action inside a named trace section, which is closed once it returns.
 */
package app.ui

class RefCountCountLambda(
    private val handler: SuspendActionHandler,
) {

    suspend fun invoke() {
        TraceSection.begin("AIGCArchUnifiedTaskObserver@6bb9.getRefCount\$2")
        handler.onStop()
        TraceSection.end("AIGCArchUnifiedTaskObserver@6bb9.getRefCount\$2")
    }
}

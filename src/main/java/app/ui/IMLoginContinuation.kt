/*
 * Runs initRetryCommands on the use case center inside a trace section, on the onLogin path.
 */
package app.ui

/** DefaultIMUseCaseCenter.onLogin (`$1`). */
private suspend fun imLoginContinuation(useCaseCenter: DefaultIMUseCaseCenter) {
    TraceSection.begin("DefaultIMUseCaseCenter@568c.onLogin\$1")
    useCaseCenter.initRetryCommands()
    TraceSection.end("DefaultIMUseCaseCenter@568c.onLogin\$1")
}

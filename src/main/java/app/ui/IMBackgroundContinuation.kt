/*
 * Tells the use case center's retryer that the app went to the background, wrapped in a trace
 * section.
 */
package app.ui

/** DefaultIMUseCaseCenter.switchToBackground. */
private suspend fun imBackgroundContinuation(useCaseCenter: DefaultIMUseCaseCenter) {
    TraceSection.begin("DefaultIMUseCaseCenter@568c.switchToBackground\$1")
    useCaseCenter.retryer.onBackground()
    TraceSection.end("DefaultIMUseCaseCenter@568c.switchToBackground\$1")
}

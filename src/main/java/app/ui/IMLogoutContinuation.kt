/*
 * Forwards a logout to the use case center's retryer, bracketed by begin and end trace calls.
 */
package app.ui

/** DefaultIMUseCaseCenter.onLogout. */
private suspend fun imLogoutContinuation(useCaseCenter: DefaultIMUseCaseCenter) {
    TraceSection.begin("DefaultIMUseCaseCenter@568c.onLogout\$1")
    useCaseCenter.retryer.onLogout()
    TraceSection.end("DefaultIMUseCaseCenter@568c.onLogout\$1")
}

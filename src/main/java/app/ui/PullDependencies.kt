/*
 * Creates PollingManager and ExtraParamsProvider lazily on first request, then returns the same
 * instance on every later call.
 */
package app.ui

class PullDependencies(session: DependencyHolder) {
    val pollingManagerLazy = lazy { PollingManager(session) }
    val configLazy = lazy { ExtraParamsProvider(session) }

    fun getPollingManager(): PollingManager {
        return pollingManagerLazy.value
    }

    fun getConfig(): ExtraParamsProvider {
        return configLazy.value
    }
}

/*
 * Waits the component's async-load timeout, 4000 ms by default, then finishes it as timed out on
 * the IO dispatcher.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runComponentTimeOut(
    plugin: SlashSerialLoadPlugin,
    component: SlashComponentModel,
) {
    try {
        val timeOutMs =
            component.data?.slashConfig?.asyncLoadTimeOutMs?.androidMs ?: 4000

        DelayHelper.delay(timeOutMs.toLong())

        CoroutineLauncher.runWith(IoDispatcher) {
            plugin.performTimeOutFinish(component)
        }
    } finally {
        // Removal runs even on cancellation or failure.
        plugin.jobs.remove(component.instanceId)
    }
}

/*
 * Runs the availability check from onStart after markNeedRefresh; its Result is not read.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal class AITheaterProfileOnStartCoroutine(
    private val component: AITheaterProfileDataComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.checkAvailable()
    }
}

/*
 * Runs the component's availability check once during onCreate; the returned Result is not read.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal class AITheaterProfileOnCreateCoroutine(
    private val component: AITheaterProfileDataComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.checkAvailable()
    }
}

/*
 * A suspend lambda that reloads the host's inspirations for one entrance, passing true; the scope
 * argument is unused.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class InspirationsRefreshContinuation(
    private val host: InspirationComponent,
    private val entrance: EditEntrance,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        host.loadInspirations(true, entrance)
    }
}

/*
 * A suspend lambda that loads labels from the host and posts them to its labels event, cast to
 * OptionalEvent.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class LabelsRefreshContinuation(private val host: InspirationComponent) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val labels = host.loadLabels()
        val component = host
        (component.labelsEvent as OptionalEvent).post(labels)
    }
}

/*
 * Groups StateListenerMarker events into one marker, so batches can nest. Its toString prints it
 * as Batch.
 */
package app.ui

data class BatchEvent(val events: List<StateListenerMarker>) : StateListenerMarker {
    override fun toString() = "Batch(events=$events)"
}

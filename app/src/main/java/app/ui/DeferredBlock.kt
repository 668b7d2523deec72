/*
 * Pairs a suspending block with a collector that receives either the block's result or whatever it
 * throws.
 */
package app.ui

data class DeferredBlock<R>(
    val block: suspend () -> R,
    val deferred: ValueErrorCollector<R>
) {
    suspend fun execute() {
        try {
            deferred.acceptValue(block())
        } catch (e: Throwable) {
            deferred.acceptError(e)
        }
    }
}

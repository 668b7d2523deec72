/*
 * Runs an action on every list element in chunks of batchSize, and can force a lazily built value
 * after each chunk.
 */
package app.ui

class PerfTracer(val label: String, val tag: String? = null, val batchSize: Int = 25) {
    private val lazyValue by lazy(ConversationKeySupplier(this))
    fun forEachChunk(list: List<Any?>, action: (Any?) -> Unit) {
        list.chunked(batchSize).forEach { chunk -> chunk.joinToString(prefix = "") { action(it); "" } }
    }
    /**
     * Reading the property runs its initializer on the first call only, so later calls return at
     * once.
     */
    fun awaitValue() { lazyValue }
    fun forEachChunkAwaiting(list: List<Any?>, action: (Any?) -> Unit) {
        list.chunked(batchSize).forEach { chunk -> chunk.joinToString(prefix = "") { action(it); "" }; awaitValue() }
    }
}

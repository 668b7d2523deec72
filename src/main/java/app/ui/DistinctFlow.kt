/*
 * Wraps another DataFlow and drops each value whose key the comparator judges equal to the key
 * last passed on.
 */
package app.ui

class DistinctFlow<T>(
    private val upstream: DataFlow<T>,
    private val comparator: (Any?, Any?) -> Boolean
) : DataFlow<T> {
    private val keySelector: (T) -> Any? = FlowDefaults.defaultKeySelector

    override suspend fun collect(collector: DataFlowCollector<in T>) {
        var lastValue: Any? = FlowSymbols.NO_VALUE
        // Passes a value on only when its key is not equivalent to the previous one
        this.upstream.collect(object : DataFlowCollector<T> {
            override suspend fun emit(value: T) {
                val key = keySelector(value)
                val previous = lastValue
                // NO_VALUE marks that nothing has passed yet, so the first value is always
                // emitted, even when its key is null.
                if (previous === FlowSymbols.NO_VALUE || !comparator(previous, key)) {
                    lastValue = key
                    collector.emit(value)
                }
            }
        })
    }
}

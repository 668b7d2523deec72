/*
 * Passes values to the delegate only when they are pairs whose first element equals key.
 */
package app.ui

class KeyedPairFilter<T>(
    private val delegate: FlowCollector<T>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as Pair<*, *>).first == key) {
            delegate.emit(value)
        }
    }
}

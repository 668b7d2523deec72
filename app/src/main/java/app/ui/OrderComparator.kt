/*
 * Orders items by descending index in graph.order; items missing from order get -1 and sort last.
 */
package app.ui

/**
 * 顺序比较器，按在 order 中的位置倒序
 */
class OrderComparator<T>(val graph: DependencyGraph) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val order: List<Any?> = graph.order
        return order.indexOf(b).compareTo(order.indexOf(a))
    }
}

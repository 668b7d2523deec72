/*
 * Base for states ranked only by their integer order; compareTo is final, so subclasses cannot
 * change that ranking.
 */
package app.ui

abstract class OrderedState(val order: Int) : Comparable<OrderedState> {
    final override fun compareTo(other: OrderedState): Int {
        return this.order.compareTo(other.order)
    }
}

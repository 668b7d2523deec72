/*
 * Singleton comparator that orders integers ascending by natural order.
 */
package app.ui

object IntegerComparator : Comparator<Int> {
    override fun compare(o1: Int, o2: Int): Int = o1.compareTo(o2)
}

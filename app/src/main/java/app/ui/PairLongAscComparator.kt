/*
 * Sorts pairs ascending by their Long first component, ignoring the second.
 */
package app.ui

object PairLongAscComparator : Comparator<Pair<Long, Any>> {
    override fun compare(o: Pair<Long, Any>, o1: Pair<Long, Any>): Int
    {
        return o.first.compareTo(o1.first)
    }
}

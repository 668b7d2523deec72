/*
 * Orders pairs ascending by the Long first element; the second is ignored.
 */
package app.ui

object PairLongOrderComparator : Comparator<Pair<Long, Any>> {
    override fun compare(o1: Pair<Long, Any>, o2: Pair<Long, Any>): Int {
        return o1.first.compareTo(o2.first)
    }
}

/*
 * Orders items by a priority derived from ranks, then by scores, both fetched by the index that
 * orderMap gives.
 */
package app.ui

class RankComparator<T>(
    val orderMap: Map<T, Int>,
    val rankList: List<Int>,
    val scoreList: List<Double>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Items absent from orderMap fall back to index 0.
        val o1Index = orderMap[o1] ?: 0
        val o2Index = orderMap[o2] ?: 0
        // 优先级判断
        val o1Priority = rankList.getOrElse(o2Index) { 0 }.let {
            when (it) {
                1 -> 4
                2 -> 2
                3 -> 3
                else -> 1
            }
        }
        val o2Priority = rankList.getOrElse(o1Index) { 0 }.let {
            when (it) {
                1 -> 4
                2 -> 2
                3 -> 3
                else -> 1
            }
        }
        var rCompareOrder = o1Priority.compareTo(o2Priority)
        if (rCompareOrder == 0) {
            rCompareOrder = scoreList.getOrElse(o2Index) { 0.0 }.compareTo(scoreList.getOrElse(o1Index) { 0.0 })
        }
        return rCompareOrder
    }
}

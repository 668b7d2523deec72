/*
 * Sorts month keys by year first, then by month within the same year.
 */
package app.ui

/**
 * 月份键类（内部使用）
 */
internal data class MonthKey(val year: Int, val month: Int) : Comparable<MonthKey> {
    override fun compareTo(other: MonthKey): Int {
        return compareBy<MonthKey>({ it.year }, { it.month }).compare(this, other)
    }
}

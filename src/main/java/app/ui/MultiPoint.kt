/*
 * Summarises a list of Long samples by their count, truncated average and last value.
 */
package app.ui

data class MultiPoint(val values: List<Long> = listOf()) : MultiPointBase() {
    override val valueCount: Int
        get() = values.size
    /**
     * The average is truncated toward zero: for [3, 4] the mean is 3.5, which gives 3.
     */
    override val averageValue: Long
        get() = values.average().toLong()
    /**
     * last() throws NoSuchElementException when values is empty.
     */
    override val lastValue: Long
        get() = values.last()
}

/*
 * Holds a named interval as a name and a Long value.
 */
package app.ui

data class IntervalMetric(val intervalName: String, val interval: Long)

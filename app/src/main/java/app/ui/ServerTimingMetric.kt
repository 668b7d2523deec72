/*
 * Holds a nullable duration and description for one server timing entry.
 */
package app.ui

data class ServerTimingMetric(val duration: Double?, val description: String?)

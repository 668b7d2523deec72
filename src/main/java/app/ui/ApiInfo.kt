/*
 * Holds one request's path, its suspected duplicate pattern and its timing values.
 */
package app.ui

data class ApiInfo(val path: String, val suspectDuplicatePattern: SuspectPattern, val startTime: Long, val timeSinceLastRequest: Long)

/*
 * Pairs linkMicId with the remaining countdown time, counted in seconds.
 */
package app.ui

data class CountDownPlayTimerData(val linkMicId: String, val remainTimeInSecond: Long)

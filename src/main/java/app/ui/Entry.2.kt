/*
 * Holds one timing record: two keys, a cost, a CPU time and a start time.
 */
package app.ui

data class Entry(
    val customKey: String,
    val cpuCustomKey: String,
    val cost: Double,
    val cpuTime: Double,
    val startTime: Double,
)

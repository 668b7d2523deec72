/*
 * Immutable record pairing a thread's name with its tid and raw nice value.
 */
package app.ui

data class JavaThreadModel(
    val threadName: String,
    val tid: Int,
    val rawNice: Int,
) {
    constructor(tid: Int, rawNice: Int) : this("assem-serial-t", tid, rawNice)
}

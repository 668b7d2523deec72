/*
 * Pairs an aid with progress and play position; the secondary constructor only reorders arguments.
 */
package app.ui

data class PageCloseBackData(
    val aid: String,
    val process: Float,
    val playPosition: Long
) {
    constructor(playPosition: Long, aid: String, process: Float) : this(aid, process, playPosition)
}

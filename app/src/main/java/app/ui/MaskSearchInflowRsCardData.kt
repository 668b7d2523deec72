/*
 * Groups a timestamp, a list of strings and an integer id, and the empty body adds nothing.
 */
package app.ui

data class MaskSearchInflowRsCardData(
    val timestamp: Long,
    val relatedWordList: List<String>,
    val id: Int
) {}

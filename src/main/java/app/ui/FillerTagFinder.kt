/*
 * Maps a tag string to its CaptionTag, throwing NoSuchElementException when none matches.
 */
package app.ui

object FillerTagFinder {
    fun findByValue(value: String): CaptionTag = CaptionTag.values().first { it.value == value }
}

/*
 * Holds two nullable LiveDataSourceAdapter<Boolean> values and compares and copies them as a data
 * class.
 */
package app.ui

data class StoryEditAttachTimings(
    val componentAttachTimeP0: LiveDataSourceAdapter<Boolean>?,
    val componentAttachTimeP1: LiveDataSourceAdapter<Boolean>?
)

/*
 * Maps a nullable Boolean to a Long: true 1, false 0, null -1.
 */
package app.ui

object BooleanToLongConverter {
    fun toLong(value: Boolean?): Long =
        when (value) {
            true -> 1L
            false -> 0L
            else -> -1L
        }
}

/*
 * Event naming the category and keyword of a failed search list.
 */
package app.ui

data class ShowSearchListError(
    val categoryId: Int,
    val keyword: String
) : KaraokeEvent()

/*
 * Event naming the category and keyword of a loading search list.
 */
package app.ui

data class ShowSearchListLoading(val categoryId: Int, val keyword: String) : KaraokeEvent()

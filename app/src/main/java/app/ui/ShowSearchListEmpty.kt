/*
 * Event naming the category and keyword of an empty search list.
 */
package app.ui

data class ShowSearchListEmpty(val categoryId: Int, val keyword: String) : KaraokeEvent()

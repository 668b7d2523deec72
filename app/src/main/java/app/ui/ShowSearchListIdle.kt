/*
 * Event naming the category and keyword of an idle search list.
 */
package app.ui

data class ShowSearchListIdle(val categoryId: Int, val keyword: String) : KaraokeEvent()

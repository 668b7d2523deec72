/*
 * List item holding one title, compared by value as a data class.
 */
package app.ui

data class NudgeTitleItem(val title: String) : BaseListItem()

/*
 * Page data giving a tab name and a separate tab name for events.
 */
package app.ui

data class InboxSearchResultFragmentInfo(val tabName: String, val eventTabName: String): PageData

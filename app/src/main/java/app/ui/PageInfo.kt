/*
 * Page session ID and page name, compared by value as a data class.
 */
package app.ui

data class PageInfo(val pageSessionId: String, val pageName: String)

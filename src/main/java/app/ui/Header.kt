/*
 * A DebugErrorItem subtype holding only a title string, alongside Content2.
 */
package app.ui

data class Header(val title: String) : DebugErrorItem()

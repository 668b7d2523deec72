/*
 * A piece of text with a match flag; equality compares both fields.
 */
package app.ui

data class SplitText(val content: String, val match: Boolean)

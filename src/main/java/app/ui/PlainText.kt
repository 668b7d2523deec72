/*
 * Content item carrying a plain string of text.
 */
package app.ui

data class PlainText(val text: String) : ContentItem

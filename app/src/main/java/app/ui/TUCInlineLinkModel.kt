/*
 * Inline link with placeholder, text, URL and optional click callback; strings default to empty.
 */
package app.ui

data class TUCInlineLinkModel(val placeHolder: String = "", val text: String = "", val url: String = "", val onLinkClick: ((String) -> Unit)? = null)

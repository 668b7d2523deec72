/*
 * A value holder pairing a URL with string parameters; as a data class, it compares by both.
 */
package app.ui

data class LoadMoreRequest(val url: String, val params: Map<String, String>)

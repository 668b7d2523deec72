/*
 * Wraps a string-to-string payload map as a single value object.
 */
package app.ui

data class NewsAnchorParams(val payload:Map<String, String>)

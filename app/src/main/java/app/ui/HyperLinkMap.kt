/*
 * Pairs a key with a value; both default to empty strings.
 */
package app.ui

data class HyperLinkMap(val key: String = "", val value: String = "")

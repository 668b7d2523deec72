/*
 * Pairs a success flag with a list of messages from a sort.
 */
package app.ui

data class SortResult(
	val success: Boolean,
	val messages: List<String>
)

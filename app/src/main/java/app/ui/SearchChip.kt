/*
 * Pairs a display text with an arbitrary value of type T, kept as the origin.
 */
package app.ui

internal data class SearchChip<T>(
  val text: String,
  val origin: T,
)

/*
 * Pairs a required content description with an action description that may be null.
 */
package app.ui

internal data class AccessString(
  val contentDescription: String,
  val actionDescription: String?,
)

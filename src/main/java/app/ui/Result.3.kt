/*
 * Pairs a success flag with an optional string payload.
 */
package app.ui

public data class Result(
  public val success: Boolean,
  public val `data`: String?,
)

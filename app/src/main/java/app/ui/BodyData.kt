/*
 * Holds an integer status with an untyped payload that may be null.
 */
package app.ui

public data class BodyData(
  public val status: Int,
  public val `data`: Any?,
)

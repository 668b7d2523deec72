/*
 * Carries a text message and an error flag that defaults to true.
 */
package app.ui

public data class Msg(
  public val isError: Boolean = true,
  public val content: String = ""
)

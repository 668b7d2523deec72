/*
 * Reports success or failure, with a message defaulting to empty and optional map data.
 */
package app.ui

public data class SeaPdpActionResult(
  public val isSuccess: Boolean,
  public val msg: String = "",
  public val data: Map<String, Any>? = null,
)

/*
 * Holds a banner type and a play ID that may be null, both with default values, so no arguments
 * are required.
 */
package app.ui

internal data class DialogInfo5(
  val bannerType: String = "",
  val playId: String? = null
)

/*
 * Pairs two nullable strings, darkUrl and lightUrl, and either may be null on its own.
 */
package app.ui

 data class CoverImageUrl(
  val darkUrl: String?,
  val lightUrl: String?
)

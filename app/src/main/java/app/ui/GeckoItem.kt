/*
 * Pairs an offline flag with a nullable version. Its toString prints the name MMKGeckoItem rather
 * than GeckoItem.
 */
package app.ui

data class GeckoItem(
  val isOffline: Boolean,
  val geckoVersion: Long?
) {
  override fun toString() = "MMKGeckoItem(isOffline=$isOffline, geckoVersion=$geckoVersion)"
}

/*
 * Lists the same four source names as ReshootSourceList and gives a lazy wrapper over them.
 */
package app.ui

object ShootSourceList {

  val shootSources = listOf(
    "direct_shoot",
    "single_song",
    "prop_page",
    "draft_again"
  )

  val lazyShootSources = lazy { shootSources }

}

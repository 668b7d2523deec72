/*
 * Lists four fixed source names and gives a lazy wrapper that returns that same list.
 */
package app.ui

object ReshootSourceList {

  val reshootSources = listOf(
    "direct_shoot",
    "single_song",
    "prop_page",
    "draft_again"
  )

  val lazyReshootSources = lazy { reshootSources }

}

/*
 * Bundles a search tree scope with an integer of back-press flags.
 */
package app.ui

data class ECSearchPageSkeletonData(
    val scope: SearchTreeEntry,
    val backPressFlags: Int
)

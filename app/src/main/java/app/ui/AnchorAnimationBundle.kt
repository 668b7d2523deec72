/*
 * Groups an animation record, an open flag and an optional listener; the record defaults to -1.
 */
package app.ui

data class AnchorAnimationBundle(
    val animationRecord: Long = -1L,
    val animationOpen: Boolean = false,
    val animationListener: AnimationListener? = null,
)

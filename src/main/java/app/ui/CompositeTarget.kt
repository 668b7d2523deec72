/*
 * Pairs a normalized rect with inferFrom and showState integers, defaulting to 6 and 2.
 */
package app.ui

data class CompositeTarget(
    val percentPosition: NormalizedRect,
    val inferFrom: Int = 6,
    val showState: Int = 2,
)

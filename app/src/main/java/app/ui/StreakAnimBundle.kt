/*
 * Pairs a consumed flag with an optional Int level value.
 */
package app.ui

data class StreakAnimBundle(
    val isAnimConsumed: Boolean,
    val fakeLevel: Int?,
)

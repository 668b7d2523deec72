/*
 * Groups the resource ids for one phase, with the carousel plural and string ids optional and
 * given defaults.
 */
package app.ui

data class PhaseConfig(
    val titleResId: Int,
    val inProgressResId: Int,
    val completedResId: Int,
    val iconResId: Int,
    val hasCompletionState: Boolean = true,
    val localCarouselLeadingPluralResId: Int = 0,
    val localCarouselPluralQuantity: Int = 1,
    val localCarouselStringResIds: List<Int> = emptyList()
)

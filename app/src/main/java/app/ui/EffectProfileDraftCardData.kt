/*
 * Holds a draft count and first icon path, defaulting to zero and empty.
 */
package app.ui

data class EffectProfileDraftCardData(
    val draftCount: Int = 0,
    val firstDraftIconPath: String = "",
)

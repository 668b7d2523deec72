package app.ui

/**
 * Progress of the gift challenge toward the next locked gift.
 */
data class GiftChallengeInfo(
    val currentPoints: Int,
    val nextLockedGift: GiftNextLockedGift,
    val accumulatedPoint: Int
)

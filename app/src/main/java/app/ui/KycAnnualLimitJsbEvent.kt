package app.ui

/**
 * Carries an optional action and gift id, both null when not given.
 */
data class KycAnnualLimitJsbEvent(
    val action: String? = null,
    val giftId: String? = null
)

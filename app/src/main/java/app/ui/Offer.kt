/*
 * Groups one offer's token, base plan id and offer id with its pricing phases.
 */
package app.ui

data class Offer(
    val offerToken: String,
    val basePlanId: String,
    val offerId: String,
    val prices: List<PricingPhase>
)

/*
 * Pairs the eligible message entities with the message ids to consume, both as read-only lists.
 */
package app.ui

data class ExplosionEligibilityResult(
    val eligibleEntities: List<AwemeMessageKvEntity>,
    val msgIdsToConsume: List<String>
)

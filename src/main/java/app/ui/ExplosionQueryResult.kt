/*
 * Holds the eligible effect entities alongside the ids still pending consumption.
 */
package app.ui

data class ExplosionQueryResult(
    val eligibleEntities: List<AwemeEffect>,
    val pendingConsumeIds: List<String>,
)

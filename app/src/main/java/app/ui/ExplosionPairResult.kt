/*
 * Groups check items under one aweme id, along with the newest creation time.
 */
package app.ui

data class ExplosionPairResult(val awemeId: String, val checkItems: List<ExplosionCheckInfo>, val latestCreatedTime: Long)

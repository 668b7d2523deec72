/*
 * Pairs the modified uid with an Int status per string key.
 */
package app.ui

data class GlobalUserFollowStatus(
	val modifiedUid: String,
	val followStatusMap: Map<String, Int>
)

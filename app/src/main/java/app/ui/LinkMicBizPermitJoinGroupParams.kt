/*
 * Immutable holder for the business fields sent when permitting someone to join a group.
 */
package app.ui

internal data class LinkMicBizPermitJoinGroupParams(
	val replyStatus: Long,
	val sourceType: Long,
	val algoRequestId: String,
	val streamConfig: LinkMicCohostStreamConfig,
)

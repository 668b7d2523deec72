/*
 * Immutable holder for the business fields of a join-group request, including its stream config.
 */
package app.ui

internal data class LinkMicBizJoinGroupParams(
	val sourceType: Long,
	val checkPerceptionCenter: Boolean,
	val tagType: Long,
	val tagValue: String,
	val needWithdraw: Boolean,
	val algoRequestId: String,
	val streamConfig: LinkMicCohostStreamConfig,
)

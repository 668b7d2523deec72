/*
 * Carries a join-group request in app types; toRequest builds the wire JoinGroupParam from it.
 */
package app.ui

internal data class LinkMicJoinGroupParam(
	val invokeId: String = "",
	val target: LinkMicLinkUser,
	val groupChannelId: Long,
	val bizParam: LinkMicBizJoinGroupParams,
	val source: String,
	val contentInfoList: List<LinkMicContentInfo>,
) {
	/**
	 * Copies each field across, converting target with toWire and flattening bizParam into
	 * LinkMicJoinGroupParams, whose stream config keeps only screenShareStreamId.
	 */
	internal fun toRequest() = JoinGroupParam(
		invokeId = invokeId,
		target = target.toWire(),
		groupChannelId = groupChannelId,
		bizParam = LinkMicJoinGroupParams(
			sourceType = bizParam.sourceType,
			checkPerceptionCenter = bizParam.checkPerceptionCenter,
			tagType = bizParam.tagType,
			tagValue = bizParam.tagValue,
			needWithdraw = bizParam.needWithdraw,
			algoRequestId = bizParam.algoRequestId,
			streamConfig = LinkMicCohostStreamConfig2(
				screenShareStreamId = bizParam.streamConfig.screenShareStreamId,
			),
		),
		source = source,
		contentInfoList = contentInfoList.map { throw NullPointerException() },
	)
}

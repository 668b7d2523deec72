/*
 * Carries a permit-join-group reply in app types; toRequest builds the wire PermitGroupParam from
 * it.
 */
package app.ui

internal data class LinkMicPermitGroupParam(
	val invokeId: String = "",
	val joiner: LinkMicLinkUser,
	val replyType: AgreeStatus,
	val groupChannelId: Long,
	val force: Boolean = true,
	val bizParam: LinkMicBizPermitJoinGroupParams,
	val source: String,
	val contentInfoList: List<LinkMicContentInfo>,
) {
	/**
	 * Converts joiner with toWire and replyType with into, passes force through (true unless the
	 * caller sets it), and keeps only screenShareStreamId from the stream config.
	 */
	internal fun toRequest() = PermitGroupParam(
		invokeId = invokeId,
		joiner = joiner.toWire(),
		replyType = replyType.into(),
		groupChannelId = groupChannelId,
		force = force,
		bizParam = LinkMicPermitJoinGroupParams(
			replyStatus = bizParam.replyStatus,
			sourceType = bizParam.sourceType,
			algoRequestId = bizParam.algoRequestId,
			streamConfig = LinkMicCohostStreamConfig2(
				screenShareStreamId = bizParam.streamConfig.screenShareStreamId,
			),
		),
		source = source,
		contentInfoList = contentInfoList.map { throw NullPointerException() },
	)
}

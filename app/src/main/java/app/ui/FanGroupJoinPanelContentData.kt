package app.ui

/**
 * 用于填充加入群面板内容层面的数据
 */
data class FanGroupJoinPanelContentData(
	val conversationId: String,
	val convShortId: Long,
	val contentAvatar: String,
	val contentTitle: String,
	val contentDesc: String,
): ChannelSource

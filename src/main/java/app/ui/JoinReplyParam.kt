/*
 * Callers must pass roomId, userId, channelId and replyStatus, and every other field has a
 * default. sourceTrace is also passed to SourceTracedParam, and bizContent stays null unless
 * supplied.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.core.model.MHJoinReplyBizContent

/**
 * Params for replying to a connection request.
 */
data class JoinReplyParam constructor(
    val joinType: Int = 0,
    val roomId: Long,
    val userId: Long,
    val channelId: Long,
    val groupChannelId: Long = 0L,
    val linkMicId: String = "",
    val replyStatus: Int,
    val custom: Map<String, Any>? = null,
    val source: String = "",
    val bizContent: MHJoinReplyBizContent? = null,
    val sourceTrace: List<String> = EmptyList2
) : SourceTracedParam(sourceTrace) {

    /**
     * Labels the output MHJoinReplyParam and lists all eleven constructor fields in declaration
     * order.
     */
    override fun toString(): String =
        "MHJoinReplyParam(joinType=$joinType, roomId=$roomId, userId=$userId, channelId=$channelId, " +
            "groupChannelId=$groupChannelId, linkMicId=$linkMicId, replyStatus=$replyStatus, custom=$custom, " +
            "source=$source, bizContent=$bizContent, sourceTrace=$sourceTrace)"
}

/*
 * Holds a reply to an invitation and turns it into ReplyParam, with both users converted to their
 * proto form.
 */
package app.ui

data class LinkMicReplyParam(
    val invokeId: String = "",
    val replyType: AgreeStatus,
    val invitor: LinkMicLinkUser,
    val operatorP: LinkMicLinkUser,
    val bizParams: LinkMicBizReplyParams,
) {
    /**
     * replyType goes through into(). Of bizParams, only linkType and linkeeTimestampsMs are read
     * into the business block.
     */
    fun toProto(): ReplyParam {
        return ReplyParam(
            invokeId,
            replyType.into(),
            invitor.toProto(),
            operatorP.toProto(),
            bizParams.run {
                LinkMicMultiLiveBizReplyParams(
                    linkType,
                    linkeeTimestampsMs,
                )
            },
        )
    }
}

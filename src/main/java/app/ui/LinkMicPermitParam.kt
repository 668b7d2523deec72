/*
 * Holds the answer to an applier's request and turns it into LinkMicPermitParamProto, passing
 * sceneVersion and layoutId unchanged.
 */
package app.ui

data class LinkMicPermitParam(
    val invokeId: String,
    val applier: LinkMicLinkUser,
    val replyType: AgreeStatus,
    val sceneVersion: Long,
    val layoutId: String,
    val bizParams: LinkMicPermitParams?,
) {
    /**
     * When bizParams is null, the proto gets a null business block. Otherwise effectiveSeconds and
     * autoAccept pass through unchanged, and setting goes through into().
     */
    fun toProto(): LinkMicPermitParamProto {
        return LinkMicPermitParamProto(
            invokeId,
            applier.toProto(),
            replyType.into(),
            sceneVersion,
            layoutId,
            bizParams?.let {
                LinkMicMultiLiveBizPermitParams(
                    it.effectiveSeconds,
                    it.autoAccept,
                    it.setting.into(),
                )
            },
        )
    }
}

/*
 * Holds an apply request and turns it into LinkMicApplyParamProto, passing scalar fields through
 * unchanged and building the position and business parts as nested proto objects.
 */
package app.ui

data class LinkMicApplyParam(
    val invokeId: String,
    val positionData: LinkMicPositionData?,
    val checkPerceptionCenter: Boolean = false,
    val bizParam: LinkMicMultiLiveBizApplyParams,
) {
    /**
     * A null positionData gives a null position in the proto. All seven business fields are read,
     * and userReturnType and shareRevenueSetting go through into().
     */
    fun toProto(): LinkMicApplyParamProto {
        return LinkMicApplyParamProto(
            invokeId,
            positionData?.toProto(),
            checkPerceptionCenter,
            bizParam.run {
                LinkMicMultiLiveBizApplyParamsProto(
                    linkType,
                    anchorId,
                    userReturnType.into(),
                    follow,
                    shareRevenueSetting.into(),
                    requestParam,
                    joinGameSessionId,
                )
            },
        )
    }
}

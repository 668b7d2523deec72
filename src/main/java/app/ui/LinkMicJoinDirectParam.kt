/*
 * Wraps a direct-join answer and turns it into LinkMicJoinDirectParamProto.
 */
package app.ui

data class LinkMicJoinDirectParam(val invokeId: String = "", val isAccept: Boolean, val bizParams: JoinDirectParams) {
  /**
   * The business block is built from bizParams. Five of its six fields go through into(), and
   * joinDirectType is passed unchanged.
   */
  fun toProto(): LinkMicJoinDirectParamProto {
    return LinkMicJoinDirectParamProto(
      invokeId,
      isAccept,
      bizParams.run {
        LinkMicMultiLiveBizJoinDirectParams(
          linkType.into(),
          agreeStatus.into(),
          audienceReturnType.into(),
          shareRevenueSetting.into(),
          outsideRoomInviteSource.into(),
          joinDirectType
        )
      }
    )
  }
}

/*
 * Names the user to kick out and the reason, and turns both into LinkMicKickoutParamProto.
 */
package app.ui

data class LinkMicKickoutParam(val invokeId: String = "", val kickouter: LinkMicLinkUser, val kickoutReason: KickOutReason) {
  fun toProto(): LinkMicKickoutParamProto {
    return LinkMicKickoutParamProto(invokeId, kickouter.toProto(), kickoutReason.into())
  }
}

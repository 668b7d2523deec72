/*
 * Logs linker events under one tag built when the object is created. Each callback formats its
 * arguments into a single message through StringBuilderUtils and writes it through LinkMicALogger
 * with the provider as source. Only updateCandidates and onRoomInfo use iWithSource, and error
 * cases use wWithSource. The listeners list is stored but not read by the logging methods shown.
 */
package app.ui;

import java.util.List;

public class LinkerEventLogger implements LinkMicEventListener4 {
   /**
    * The provider passed to the constructor, given as the source context on every log call.
    */
   public final LinkMicRequestContext logTag;
   public final List<LinkerEventListener> listeners;
   /**
    * Fixed at construction, so a later change to the provider's session source does not change the
    * tag.
    */
   public final String eventTag;

   @Override
   public final void stopLink() {
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, "onReceivedFirstFrameSetChanged", null, null);
   }

   @Override
   public final void reset() {
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, "onWillSendJoinChannelRequest ", null, null);
   }

   @Override
   public final void flush() {
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, "onWillKickoutSelf", null, null);
   }

   @Override
   public final void release() {
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, "on onLinkerWillEndLinkMic: ", null, null);
   }

   @Override
   public final void setEnabled(boolean videoMute) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("on onAnchorVideoMuteDidChangedWhenResumeLive... isVideoMute: ");
      sb.append(videoMute);
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void cancelTimeout(long change) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("onListChange ");
      sb.append(change);
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void updateCandidates(List<LinkMicLinkUser> users) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("onLinkedListDidChanged: ");
      sb.append(users);
      LinkMicALogger.iWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void releaseUser(long userId) {
   }

   @Override
   public final void resumeLink(long change) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("onListChange ");
      sb.append(change);
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void onRoomInfo(LinkMicImSelfShouldLeaveGroupModel reason) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("onSelfUserWillLeaveGroup, reason: ");
      sb.append(reason);
      LinkMicALogger.iWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void removeToken(String layoutId) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("on onLayoutStateChanged. new LayoutId: ");
      sb.append(layoutId);
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   /**
    * provider may be null. In that case, or when tagPrefix returns null, the prefix "LinkMicSDK"
    * is used, which gives the tag "LinkMicSDKLinkerEvent[Biz]".
    */
   public LinkerEventLogger(LinkMicStatusProvider provider, List list) {
      super();
      this.logTag = provider;
      this.listeners = list;
      StringBuilder builder = StringBuilderUtils.newBuilder();
      String prefix;
      if (provider == null || (prefix = LinkMicStatusProvider.tagPrefix(provider.session.source)) == null) {
         prefix = "LinkMicSDK";
      }

      this.eventTag = StringBuilderUtils.build(builder.append(prefix).append("LinkerEvent[Biz]"));
   }

   @Override
   public final void sendRequest(NetworkQuality2 quality, String linkMicId) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("on onNetworkQualityChanged...\n [");
      sb.append(linkMicId);
      sb.append("], networkQuality: \n ");
      sb.append(quality);
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void setUserMuted(long channelId, boolean preJoin) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("onSelfWillJoinRtcChannel ");
      sb.append(channelId);
      sb.append(", preJoin: ");
      sb.append(preJoin);
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void storeBlob(String linkMicId, byte[] data) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("on onAvatarStateChanged... \n [");
      sb.append(linkMicId);
      sb.append("], byte: \n ");
      sb.append(data != null ? Integer.valueOf(data.length) : null);
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void storeBinary(String perception, byte[] data) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("on onLinkMicPerception: ");
      sb.append(perception);
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void handleRawPayload(CompensateImKind kind, byte[] data) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("onCompensateImSucceed[");
      sb.append(kind);
      sb.append("]..");
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void bindSession(String linkMicId, String detail) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("on onFirstFrameRenderCallback[");
      sb.append(linkMicId);
      sb.append("] -> (");
      sb.append(detail);
      sb.append(")...");
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void setDisplayName(long uid, String linkMicId) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("onUserDidLeaveChannel uid[");
      sb.append(uid);
      sb.append("], linkMicId[");
      sb.append(linkMicId);
      sb.append(']');
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void updateLinkState(long changeState, LinkMicError error) {
      if (error != null) {
         StringBuilder sb = StringBuilderUtils.newBuilder();
         sb.append("on onChangeStateResult... changeState[");
         sb.append(changeState);
         sb.append("], error: ");
         sb.append(error);
         LinkMicALogger.wWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
         return;
      }

      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("on onChangeStateResult... changeState[");
      sb.append(changeState);
      sb.append(']');
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void handleServerMessage(RtcConnectionState state, String linkMicId) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("onUserDidLeaveChannel rtcConnectionState[");
      sb.append(state);
      sb.append("], linkMicId[");
      sb.append(linkMicId);
      sb.append(']');
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void onJoinChannelRequestFailed(long channelId, LinkMicError error) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("on onJoinChannelRequestFailed...[");
      sb.append(channelId);
      sb.append("], ");
      sb.append(error);
      LinkMicALogger.wWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }

   @Override
   public final void logEvent(long uid, String linkMicId, String reason) {
      StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("onUserWillLeaveChannel uid[");
      sb.append(uid);
      sb.append("], linkMicId[");
      sb.append(linkMicId);
      sb.append("], reason: ");
      sb.append(reason);
      LinkMicALogger.dWithSource(this.logTag, this.eventTag, StringBuilderUtils.build(sb), null, null);
   }
}

/*
 * A single shared facade over cross-room link state. Almost every method reads or writes one field
 * of the LinkCrossRoomDataHolder returned by LinkCrossRoomHolder.getDataHolder(), and it looks
 * that holder up afresh on every call, so all callers share one mutable state object. A few
 * methods add logic. updateLinkState keeps the previous state and sets anchorType once.
 * trySetPendingState only replaces an idle pending state unless forced. updateLinkerState only
 * moves the connection state forward, publishing it through the holder's DataChannel.
 * getEnterFromBySource falls back to a tracking setting when no mapping was stored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkerStateChannel;
import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.TagV2;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionSourceTypeTrackingSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.im.JoinGroupMessageExtra;

public final class LinkCrossRoomDataService extends LinkRoomBaseApi implements RivalRoomState {
   /**
    * The class declares no instance fields, so this instance carries no state of its own;
    * everything it reports lives in the holder.
    */
   public static final LinkCrossRoomDataService INSTANCE = new LinkCrossRoomDataService();

   /**
    * Called on every access instead of being cached in a field, so each getter or setter works on
    * whichever holder LinkCrossRoomHolder supplies at that moment.
    */
   private LinkCrossRoomDataHolder getDataHolder() {
      return LinkCrossRoomHolder.getDataHolder();
   }

   @Override
   public final String getCallId() {
      return this.getDataHolder().callId;
   }

   @Override
   public final ActivePlaybook getActivePlaybook() {
      return this.getDataHolder().activePlaybook;
   }

   @Override
   public final void setCallId(String callId) {
      this.getDataHolder().callId = callId;
   }

   @Override
   public final void setCreateTime(long createTime) {
      this.getDataHolder().createTime = createTime;
   }

   @Override
   public final String getRoomNameById(long roomId) {
      // Returns null for a room id that was never registered through putRoomName; the long key is
      // boxed to Long for the lookup.
      return this.getDataHolder().roomNameMap.get(roomId);
   }

   @Override
   public final void setAudienceCount(int audienceCount) {
      this.getDataHolder().audienceCount = audienceCount;
   }

   @Override
   public final boolean isAnchorOnline() {
      return this.getDataHolder().anchorOnline;
   }

   /**
    * Only ever sets the flag to true; nothing in this class sets ready back to false.
    */
   @Override
   public final void markReady() {
      this.getDataHolder().ready = true;
   }

   @Override
   public final boolean isRequesting() {
      return this.getDataHolder().requesting;
   }

   @Override
   public final Map<InviteType2, Map<Long, Long>> getRoleTimeMap() {
      // Returns the holder's own map reference, not a copy made here, so callers see the same
      // object the holder keeps.
      return this.getDataHolder().roleTimeMap;
   }

   @Override
   public final int getGuestCapacity() {
      return this.getDataHolder().guestCapacity;
   }

   @Override
   public final InviteType2 getRole() {
      return this.getDataHolder().role;
   }

   @Override
   public final HostLinkState getPendingState() {
      return this.getDataHolder().pendingState;
   }

   @Override
   public final void setGuestUserIds(List<Long> guestUserIds) {
      // Stores the caller's list reference as is; getGuestUserIds later returns that same
      // reference.
      this.getDataHolder().guestUserIds = guestUserIds;
   }

   @Override
   public final Map<String, String> getExtraInfo() {
      return this.getDataHolder().extraInfo;
   }

   @Override
   public final void setPendingState(HostLinkState state) {
      this.getDataHolder().pendingState = state;
   }

   @Override
   public final TagV2 getTag() {
      return this.getDataHolder().tag;
   }

   @Override
   public final long getStartTime() {
      return this.getDataHolder().startTime;
   }

   @Override
   public final Room getRoom() {
      return this.getDataHolder().room;
   }

   @Override
   public final Map<Long, Map<String, String>> getUserInfoMap() {
      // Reads userInfoMap, a different field from userInfoById, which putUserInfo writes and
      // getUserInfo(long) reads.
      return this.getDataHolder().userInfoMap;
   }

   @Override
   public final RivalExtraInfo getRivalExtraInfo() {
      // Backed by rivalExtraInfo, a separate field from rivalInfo (getRivalInfo/setRivalInfo) even
      // though both hold a RivalExtraInfo.
      return this.getDataHolder().rivalExtraInfo;
   }

   @Override
   public final void setTrackInfo(Map<String, String> trackInfo) {
      this.getDataHolder().trackInfo = trackInfo;
   }

   @Override
   public final int getGuestCount() {
      return this.getDataHolder().guestCount;
   }

   @Override
   public final void setAutoReconnect(boolean autoReconnect) {
      this.getDataHolder().autoReconnect = autoReconnect;
   }

   @Override
   public final int getLiveMode() {
      return this.getDataHolder().liveMode;
   }

   @Override
   public final long getEnterTime() {
      return this.getDataHolder().enterTime;
   }

   @Override
   public final void setRole(InviteType2 role) {
      this.getDataHolder().role = role;
   }

   @Override
   public final boolean isLinkAccepted() {
      // Becomes true only through acceptLink; no setter here clears it.
      return this.getDataHolder().linkAccepted;
   }

   @Override
   public final void putUserInfo(long userId, Map<String, String> userInfo) {
      this.getDataHolder().userInfoById.put(userId, userInfo);
   }

   @Override
   public final List<Object> getRawMessages() {
      return this.getDataHolder().rawMessages;
   }

   @Override
   public final long getSessionId() {
      return this.getDataHolder().sessionId;
   }

   @Override
   public final boolean isConnecting() {
      return this.getDataHolder().connecting;
   }

   @Override
   public final HostLinkState getLastLinkState() {
      return this.getDataHolder().lastLinkState;
   }

   @Override
   public final void updateLinkState(HostLinkState state) {
      // Example: with anchorType IDLE and linkState A, updateLinkState(B) leaves lastLinkState A,
      // linkState B and anchorType B. A later updateLinkState(C) moves lastLinkState to B and
      // linkState to C but keeps anchorType B, because anchorType is only replaced while it is
      // still IDLE.
      LinkCrossRoomDataHolder holder = this.getDataHolder();
      HostLinkState idle = HostLinkState.IDLE;
      // The old value must be saved before linkState is overwritten; swapping these two lines
      // would make lastLinkState equal the new state.
      holder.lastLinkState = holder.linkState;
      holder.linkState = state;
      // Passing IDLE itself leaves anchorType IDLE, so the first non-idle state passed later is
      // still the one recorded.
      if (holder.anchorType == idle) {
         holder.anchorType = state;
      }
   }

   @Override
   public final boolean isReady() {
      return this.getDataHolder().ready;
   }

   @Override
   public final int getAudienceCount() {
      return this.getDataHolder().audienceCount;
   }

   /**
    * The value is a boxed Integer and may be null; callers of getTagType that unbox it must handle
    * that.
    */
   @Override
   public final void setTagType(Integer tagType) {
      this.getDataHolder().tagType = tagType;
   }

   @Override
   public final void setSeatIndex(int seatIndex) {
      this.getDataHolder().seatIndex = seatIndex;
   }

   @Override
   public final void warmUpHolder() {
      // Only performs the holder lookup and discards the result; any effect comes from
      // LinkCrossRoomHolder.getDataHolder alone. The same holds for initHolder, ensureHolder,
      // prepareHolder, touchHolder and loadHolder.
      this.getDataHolder();
   }

   @Override
   public final void setLinkName(String linkName) {
      this.getDataHolder().linkName = linkName;
   }

   @Override
   public final void clearInviting() {
      // Sets inviting to false; acceptLink instead recomputes inviting from canLinkOtherByState.
      this.getDataHolder().inviting = false;
   }

   @Override
   public final void initHolder() {
      this.getDataHolder();
   }

   @Override
   public final void setLinkerId(long linkerId) {
      this.getDataHolder().linkerId = linkerId;
   }

   @Override
   public final long getSessionTime() {
      return this.getDataHolder().sessionTime;
   }

   @Override
   public final String getTitle() {
      // Always returns an empty string and does not read the holder; the stored title is available
      // through getLinkTitle.
      return "";
   }

   @Override
   public final void setSourceType(int sourceType) {
      this.getDataHolder().sourceType = sourceType;
   }

   @Override
   public final void setConnecting(boolean connecting) {
      this.getDataHolder().connecting = connecting;
   }

   @Override
   public final boolean isInviting() {
      return this.getDataHolder().inviting;
   }

   @Override
   public final void setRetryCount(int retryCount) {
      this.getDataHolder().retryCount = retryCount;
   }

   @Override
   public final int getSourceType() {
      return this.getDataHolder().sourceType;
   }

   @Override
   public final void setRivalInfo(RivalExtraInfo rivalInfo) {
      this.getDataHolder().rivalInfo = rivalInfo;
   }

   @Override
   public final void ensureHolder() {
      this.getDataHolder();
   }

   @Override
   public final int getSeatIndex() {
      return this.getDataHolder().seatIndex;
   }

   @Override
   public final void putEnterFromMapping(int sourceType, String enterFrom) {
      // An entry stored here takes precedence over the setting-based lookup in
      // getEnterFromBySource for the same source type.
      this.getDataHolder().enterFromBySourceType.put(sourceType, enterFrom);
   }

   @Override
   public final void setRoom(Room room) {
      this.getDataHolder().room = room;
   }

   @Override
   public final void setMicEnabled(boolean micEnabled) {
      this.getDataHolder().micEnabled = micEnabled;
   }

   @Override
   public final void setSessionId(long sessionId) {
      this.getDataHolder().sessionId = sessionId;
   }

   @Override
   public final String getLinkUrl() {
      return this.getDataHolder().linkUrl;
   }

   @Override
   public final String getTraceId() {
      return this.getDataHolder().traceId;
   }

   @Override
   public final List<Long> getGuestUserIds() {
      return this.getDataHolder().guestUserIds;
   }

   @Override
   public final int getRetryCount() {
      return this.getDataHolder().retryCount;
   }

   @Override
   public final boolean isPlaybackOn() {
      return this.getDataHolder().playbackOn;
   }

   @Override
   public final RivalExtraInfo getRivalInfo() {
      return this.getDataHolder().rivalInfo;
   }

   @Override
   public final void prepareHolder() {
      this.getDataHolder();
   }

   @Override
   public final void setEnterTime(long enterTime) {
      this.getDataHolder().enterTime = enterTime;
   }

   @Override
   public final void setSessionTime(long sessionTime) {
      this.getDataHolder().sessionTime = sessionTime;
   }

   @Override
   public final List<Long> getInvitedUserIds() {
      return this.getDataHolder().invitedUserIds;
   }

   @Override
   public final void setLinkTime(long linkTime) {
      this.getDataHolder().linkTime = linkTime;
   }

   @Override
   public final void setTopHostInfo(RivalsListsData.TopHostInfo topHostInfo) {
      this.getDataHolder().topHostInfo = topHostInfo;
   }

   @Override
   public final void setLinkCode(String linkCode) {
      this.getDataHolder().linkCode = linkCode;
   }

   @Override
   public final void setMaxRetry(int maxRetry) {
      this.getDataHolder().maxRetry = maxRetry;
   }

   @Override
   public final void putRoomName(long roomId, String roomName) {
      // Fills the map read by getRoomNameById; a second call with the same room id replaces the
      // earlier name.
      this.getDataHolder().roomNameMap.put(roomId, roomName);
   }

   @Override
   public final long getCreateTime() {
      return this.getDataHolder().createTime;
   }

   @Override
   public final void setRivalExtraInfo(RivalExtraInfo rivalExtraInfo) {
      this.getDataHolder().rivalExtraInfo = rivalExtraInfo;
   }

   @Override
   public final String getLinkTitle() {
      return this.getDataHolder().linkTitle;
   }

   @Override
   public final void setActivePlaybook(ActivePlaybook activePlaybook) {
      this.getDataHolder().activePlaybook = activePlaybook;
   }

   @Override
   public final void setAnchorOnline(boolean anchorOnline) {
      this.getDataHolder().anchorOnline = anchorOnline;
   }

   @Override
   public final long getLinkerId() {
      return this.getDataHolder().linkerId;
   }

   @Override
   public final void setPreviewRoom(Room previewRoom) {
      this.getDataHolder().previewRoom = previewRoom;
   }

   @Override
   public final LinkMicToken getLinkType() {
      return this.getDataHolder().linkType;
   }

   @Override
   public final String getLinkId() {
      return this.getDataHolder().linkId;
   }

   @Override
   public final void setTag(TagV2 tag) {
      this.getDataHolder().tag = tag;
   }

   @Override
   public final HostLinkState getLinkState() {
      return this.getDataHolder().linkState;
   }

   @Override
   public final LinkMicSession2 getEnterFromBySource(Integer sourceType) {
      // The int keys stored by putEnterFromMapping are boxed, so an Integer argument with the same
      // value finds the same entry.
      String enterFrom = this.getDataHolder().enterFromBySourceType.get(sourceType);
      // Only a missing entry triggers the fallback to InteractionSourceTypeTrackingSetting; an
      // empty string stored explicitly is kept and then produces null below.
      if (enterFrom == null) {
         enterFrom = InteractionSourceTypeTrackingSetting.INSTANCE.getEnterFromForSourceType(sourceType);
      }

      // When StringParser.isNotEmpty rejects the value, the method returns null rather than a
      // session, so callers must check for null. Each successful call builds a new LinkMicSession2
      // and does not store it in the holder.
      if (StringParser.isNotEmpty(enterFrom)) {
         return new LinkMicSession2(enterFrom);
      }
      return null;
   }

   @Override
   public final void touchHolder() {
      this.getDataHolder();
   }

   @Override
   public final void setRivalInfoExtra(JoinGroupMessageExtra.RivalExtra rivalInfoExtra) {
      this.getDataHolder().rivalInfoExtra = rivalInfoExtra;
   }

   @Override
   public final Map<String, String> getUserInfo(long userId) {
      return this.getDataHolder().userInfoById.get(userId);
   }

   @Override
   public final Room getPreviewRoom() {
      return this.getDataHolder().previewRoom;
   }

   @Override
   public final void setTraceId(String traceId) {
      this.getDataHolder().traceId = traceId;
   }

   /**
    * Only sets requesting to true; no method in this class resets it.
    */
   @Override
   public final void markRequesting() {
      this.getDataHolder().requesting = true;
   }

   @Override
   public final void trySetPendingState(HostLinkState state, boolean force) {
      // Example: with pendingState IDLE, trySetPendingState(X, false) stores X. A following
      // trySetPendingState(Y, false) returns early and X stays. trySetPendingState(Y, true) stores
      // Y regardless.
      LinkCrossRoomDataHolder holder = this.getDataHolder();
      // Only overwrite a pending state that is still idle, unless forced
      if (holder.pendingState != HostLinkState.IDLE && !force) {
         return;
      }
      holder.pendingState = state;
   }

   @Override
   public final LinkConnectionState getLinkerState() {
      // A holder that reports no linker state is treated as DISABLED, the same default
      // updateLinkerState uses before comparing.
      LinkConnectionState state = this.getDataHolder().getLinkerState();
      return state == null ? LinkConnectionState.DISABLED : state;
   }

   @Override
   public final void setGuestCount(int guestCount) {
      this.getDataHolder().guestCount = guestCount;
   }

   @Override
   public final void setOnMic(boolean onMic) {
      this.getDataHolder().onMic = onMic;
   }

   @Override
   public final int getMaxRetry() {
      return this.getDataHolder().maxRetry;
   }

   @Override
   public final void setGuestCapacity(int guestCapacity) {
      this.getDataHolder().guestCapacity = guestCapacity;
   }

   @Override
   public final void setLinkType(LinkMicToken linkType) {
      this.getDataHolder().linkType = linkType;
   }

   @Override
   public final boolean isOnMic() {
      return this.getDataHolder().onMic;
   }

   @Override
   public final GiftGalleryBadgeInfo getBadgeInfo() {
      return this.getDataHolder().badgeInfo;
   }

   @Override
   public final void setLiveMode(int liveMode) {
      this.getDataHolder().liveMode = liveMode;
   }

   @Override
   public final long getLinkTime() {
      return this.getDataHolder().linkTime;
   }

   /**
    * Fills the map read by getUserNameOrDefault; the same user id overwrites the earlier name.
    */
   @Override
   public final void putUserName(long userId, String userName) {
      this.getDataHolder().userNameMap.put(userId, userName);
   }

   @Override
   public final void setLinkId(String linkId) {
      this.getDataHolder().linkId = linkId;
   }

   @Override
   public final void setRecordEnabled(boolean recordEnabled) {
      this.getDataHolder().recordEnabled = recordEnabled;
   }

   @Override
   public final void setBadgeInfo(GiftGalleryBadgeInfo badgeInfo) {
      this.getDataHolder().badgeInfo = badgeInfo;
   }

   @Override
   public final boolean isAutoReconnect() {
      return this.getDataHolder().autoReconnect;
   }

   /**
    * Sets linked to true; isLinked reads it, and nothing here sets it back to false.
    */
   @Override
   public final void markLinked() {
      this.getDataHolder().linked = true;
   }

   @Override
   public final void setPlaybackOn(boolean playbackOn) {
      this.getDataHolder().playbackOn = playbackOn;
   }

   @Override
   public final void setLinkSubtitle(String linkSubtitle) {
      this.getDataHolder().linkSubtitle = linkSubtitle;
   }

   @Override
   public final void setLinkUrl(String linkUrl) {
      this.getDataHolder().linkUrl = linkUrl;
   }

   @Override
   public final void setLinkTitle(String linkTitle) {
      this.getDataHolder().linkTitle = linkTitle;
   }

   @Override
   public final String getLinkName() {
      return this.getDataHolder().linkName;
   }

   @Override
   public final String getLinkCode() {
      return this.getDataHolder().linkCode;
   }

   @Override
   public final void setLinkStartTime(long linkStartTime) {
      this.getDataHolder().linkStartTime = linkStartTime;
   }

   @Override
   public final void loadHolder() {
      this.getDataHolder();
   }

   @Override
   public final void setInvitedUserIds(List<Long> invitedUserIds) {
      this.getDataHolder().invitedUserIds = invitedUserIds;
   }

   @Override
   public final String getUserNameOrDefault(long userId) {
      // Example: if user 42 has no entry, the null becomes "", the length check sees 0, and the
      // method returns linkTitle instead. An entry stored as "" gives the same result. linkTitle
      // itself may be null.
      String userName = this.getDataHolder().userNameMap.get(userId);
      if (userName == null) {
         userName = "";
      }
      return userName.length() == 0 ? this.getDataHolder().linkTitle : userName;
   }

   @Override
   public final boolean updateLinkerState(LinkConnectionState state) {
      // This method never assigns a holder field. The state changes only through the DataChannel
      // puts below, and getLinkerState reads it back from the holder.
      LinkCrossRoomDataHolder holder = this.getDataHolder();
      LinkConnectionState current = holder.getLinkerState();
      // A missing current state counts as DISABLED, so the first real transition compares against
      // that value.
      if (current == null) {
         current = LinkConnectionState.DISABLED;
      }

      // When skipping states, first publish the intermediate start state
      if (state.ordinal() - current.ordinal() > 1) {
         LinkConnectionState connectionStart = LinkConnectionState.CONNECTION_START;
         if (current.compareTo(connectionStart) < 0 && state == LinkConnectionState.CONNECTION_SUCCEED) {
            DataChannel channel = holder.dataChannel;
            if (channel != null) {
               channel.put(LinkerStateChannel.class, connectionStart);
            }
         } else {
            // The same bridging is applied to the finish side: a jump to CONNECTION_FINISH_SUCCEED
            // from before CONNECTION_FINISH publishes CONNECTION_FINISH first. A gap that matches
            // neither case publishes only the requested state.
            LinkConnectionState connectionFinish = LinkConnectionState.CONNECTION_FINISH;
            if (current.compareTo(connectionFinish) < 0 && state.equals(LinkConnectionState.CONNECTION_FINISH_SUCCEED)) {
               DataChannel channel = holder.dataChannel;
               if (channel != null) {
                  channel.put(LinkerStateChannel.class, connectionFinish);
               }
            }
         }
      }

      // Only strictly forward moves are published. Repeating the current state or moving backward
      // returns false and puts nothing on the channel.
      if (state.compareTo(current) > 0) {
         DataChannel channel = holder.dataChannel;
         if (channel != null) {
            channel.put(LinkerStateChannel.class, state);
         }
         // Returns true when the state is newer even if dataChannel is null and nothing was
         // actually published.
         return true;
      }
      return false;
   }

   @Override
   public final boolean isMicEnabled() {
      return this.getDataHolder().micEnabled;
   }

   @Override
   public final String getLinkSubtitle() {
      return this.getDataHolder().linkSubtitle;
   }

   @Override
   public final boolean isLinkEnabled() {
      return this.getDataHolder().linkEnabled;
   }

   @Override
   public final void setStartTime(long startTime) {
      this.getDataHolder().startTime = startTime;
   }

   @Override
   public final boolean isLinked() {
      return this.getDataHolder().linked;
   }

   @Override
   public final void acceptLink() {
      // linkAccepted is set before canLinkOtherByState runs, so that call sees the accepted flag
      // already true. inviting then takes whatever that call returns instead of being forced to
      // false.
      this.getDataHolder().linkAccepted = true;
      this.getDataHolder().inviting = canLinkOtherByState();
   }

   @Override
   public final long getLinkStartTime() {
      return this.getDataHolder().linkStartTime;
   }

   @Override
   public final void setLinkEnabled(boolean linkEnabled) {
      this.getDataHolder().linkEnabled = linkEnabled;
   }

   @Override
   public final void setLinkDescription(String description) {
   }

   @Override
   public final RivalsListsData.TopHostInfo getTopHostInfo() {
      return this.getDataHolder().topHostInfo;
   }

   @Override
   public final JoinGroupMessageExtra.RivalExtra getRivalInfoExtra() {
      return this.getDataHolder().rivalInfoExtra;
   }

   /**
    * Stores the session returned by getEnterFrom; getEnterFromBySource neither reads nor updates
    * this field.
    */
   @Override
   public final void setEnterFrom(LinkMicSession2 enterFrom) {
      this.getDataHolder().enterFrom = enterFrom;
   }

   @Override
   public final boolean isRecordEnabled() {
      return this.getDataHolder().recordEnabled;
   }

   @Override
   public final Map<String, String> getLinkParams() {
      return this.getDataHolder().linkParams;
   }

   @Override
   public final HostLinkState getAnchorType() {
      // Holds the first non-IDLE state passed to updateLinkState; no setter here writes it
      // directly.
      return this.getDataHolder().anchorType;
   }

   @Override
   public final LinkMicSession2 getEnterFrom() {
      return this.getDataHolder().enterFrom;
   }

   @Override
   public final String getLogId() {
      return this.getDataHolder().logId;
   }

   @Override
   public final Integer getTagType() {
      return this.getDataHolder().tagType;
   }

   @Override
   public final Map<String, String> getTrackInfo() {
      return this.getDataHolder().trackInfo;
   }

   @Override
   public final void setLogId(String logId) {
      this.getDataHolder().logId = logId;
   }
}

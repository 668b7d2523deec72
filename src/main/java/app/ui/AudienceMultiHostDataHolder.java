/*
 * Holds audience-side state for a multi-host link session: content and beginning layouts, an
 * adapter id, battle team results, per-room link flags and per-id cross-room statuses.
 * setContentLayout also makes a layout the beginning layout when its hasFlaggedData flag passes
 * AppThreadUtils.isTrue, while clearSession drops the content layout and every status. setRoomId
 * stores the room and, for a positive id, marks the link as active and notifies the data channel
 * through updateLinkState. isRoomEntered answers from the status stored under the current room id.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkConnectionTypeChangedEvent;
import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import alrelin.linkmic.common.CohostUserInfo;

public final class AudienceMultiHostDataHolder extends BaseDataHolder implements LinkRoomConfig {
   public SeiFrameInfo beginningLayout;
   public SeiFrameInfo contentLayout;
   public long adapter;
   /**
    * Starts as an empty map; setBattleTeamResult replaces it whole, and getBattleTeamResultMap
    * returns it through an unchecked cast.
    */
   public Map<Long, ? extends Map<Long, CohostUserInfo>> info = MapUtilsKt.emptyMap();
   public final Map<Long, Boolean> list = new LinkedHashMap<>();
   /**
    * Status per id, kept in a concurrent map, while the link flags sit in a plain LinkedHashMap.
    */
   public final ConcurrentHashMap<Long, CrossRoomStatus> getOrDefault = new ConcurrentHashMap<Long, CrossRoomStatus>();

   public AudienceMultiHostDataHolder() {
      super();
      // Logs a fixed initial channel id of 0 at construction.
      Logger20.info("MultiHostDataHolderAudienceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initialChannelId=").append(0L)));
   }

   @Override
   public final void clearSession(String connectionId) {
      // Only the content layout and the statuses are reset here; the beginning layout, adapter id,
      // team results and link flags stay as they were.
      super.clearSession(connectionId);
      this.contentLayout = null;
      this.getOrDefault.clear();
   }

   @Override
   public final long getAdapterId() {
      return this.adapter;
   }

   @Override
   public final SeiFrameInfo getBeginningLayout() {
      return this.beginningLayout;
   }

   @Override
   public final Map<Long, Map<Long, CohostUserInfo>> getBattleTeamResultMap() {
      return (Map<Long, Map<Long, CohostUserInfo>>) (Map) this.info;
   }

   @Override
   public final SeiFrameInfo getContentLayout() {
      return this.contentLayout;
   }

   @Override
   public final Boolean getLinkFlag(long roomId) {
      return this.list.get(roomId);
   }

   @Override
   public final Map<Long, Boolean> getLinkFlags() {
      return this.list;
   }

   @Override
   public final boolean isRoomEntered() {
      // A room id of 0 or less counts as not entered; otherwise only a stored ROOM_ENTER status
      // for that id gives true, so a missing or other status gives false.
      long roomId = this.currentRoomId;
      boolean entered = false;
      if (roomId <= 0L) {
         return false;
      } else {
         if (this.getOrDefault.get(roomId) == CrossRoomStatus.ROOM_ENTER) {
            entered = true;
         }

         return entered;
      }
   }

   @Override
   public final void putAnchorStatus(long anchorId, CrossRoomStatus crossRoomStatus) {
      // Ids of 0 or less are ignored. The first status for an id is stored as given, and any later
      // call stores SUCCESS whatever is passed, e.g. ROOM_ENTER followed by any status leaves
      // SUCCESS.
      if (anchorId > 0L) {
         // An anchor that already has a status is marked as linked successfully.
         if (this.getOrDefault.get(anchorId) == null) {
            this.getOrDefault.put(anchorId, crossRoomStatus);
         } else {
            this.getOrDefault.put(anchorId, CrossRoomStatus.SUCCESS);
         }
      }
   }

   @Override
   public final void release() {
   }

   @Override
   public final void resetBeginningLayout(SeiFrameInfo layout) {
      this.beginningLayout = null;
   }

   @Override
   public final void setAdapterId(long adapterId) {
      this.adapter = adapterId;
   }

   @Override
   public final void setBattleTeamResult(Map<Long, ? extends Map<Long, CohostUserInfo>> result) {
      this.info = result;
   }

   @Override
   public final void setContentLayout(SeiFrameInfo layout) {
      this.contentLayout = layout;
      // AppThreadUtils.isTrue receives null for a null layout; the beginning layout is replaced
      // only when isTrue accepts the flag, and is otherwise left unchanged.
      if (AppThreadUtils.isTrue(layout == null ? null : layout.hasFlaggedData())) {
         this.beginningLayout = layout;
      }
   }

   @Override
   public final void setRoomId(long roomId) {
      // The id is stored even when it is 0 or negative; only positive ids update the link state
      // and the shared EnterFromHolder2.roomId.
      this.currentRoomId = roomId;
      if (roomId > 0L) {
         this.updateLinkState(true);
         EnterFromHolder2.roomId = roomId;
      }

   }

   @Override
   public final void updateLinkState(boolean linked) {
      // After the base update, bG2 with LinkConnectionTypeChangedEvent is called on the cross-room
      // holder's channel only when isNotAnchor holds for that channel and the channel is not null.
      super.updateLinkState(linked);
      LinkCrossRoomDataHolder holder = LinkCrossRoomDataHolder.LJLJLJ;
      if (LiveUtilsKt.isNotAnchor(LinkCrossRoomHolder.getId().dataChannel)) {
         DataChannel channel = LinkCrossRoomHolder.getId().dataChannel;
         if (channel != null) {
            channel.bG2(LinkConnectionTypeChangedEvent.class);
         }
      }

   }
}

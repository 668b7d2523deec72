/*
 * Rebuilds the manager's status map from each link-list update. On-mic players get status 1,
 * pending players get status 2, and all earlier entries are replaced. Then, for every user with a
 * registered callback, it compares the old and new status and calls notifyStatusChanged when they
 * differ. Removal and error events leave everything unchanged.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LinkListListener implements LinkChangeCallback {
   public final AudienceLinkStatusManager manager;

   public LinkListListener(AudienceLinkStatusManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onListChanged(LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList> playerMap, int operationType) {
      // Copies the map before it is cleared, so the previous statuses are still there for
      // comparison.
      ConcurrentHashMap<Long, AudienceLinkStatusInfo> oldStatusMap = new ConcurrentHashMap<>(manager.statusMap);
      Map<Long, AudienceLinkStatusInfo> currentStatusMap = new LinkedHashMap<>();
      List onMicPlayers = playerMap.getOnMicPlayers();

      for (Object linkPlayerInfo : onMicPlayers) {
         LinkPlayerInfo player = (LinkPlayerInfo) linkPlayerInfo;
         currentStatusMap.put(player.mUser.getId(), new AudienceLinkStatusInfo(player.mUser.getId(), 1));
      }

      // The pending list may be null, in which case only on-mic players are recorded.
      List pendingPlayers = playerMap.getPendingPlayers();
      if (pendingPlayers != null) {
         for (Object linkPlayerInfo : pendingPlayers) {
            LinkPlayerInfo player = (LinkPlayerInfo) linkPlayerInfo;
            // Pending entries are written after on-mic ones, so a user in both lists ends up with
            // status 2.
            currentStatusMap.put(player.mUser.getId(), new AudienceLinkStatusInfo(player.mUser.getId(), 2));
         }
      }

      manager.statusMap.clear();
      manager.statusMap.putAll(currentStatusMap);
      // notify every registered user whose status differs between the old and the new list
      AudienceLinkStatusManager statusManager = manager;
      ConcurrentHashMap<Long, StatusChangeCallback> notifyMap = statusManager.statusCallbacks;
      if (notifyMap != null) {
         AudienceLinkStatusInfo oldInfo;
         AudienceLinkStatusInfo info;
         // Removing callbacks inside notifyStatusChanged during this loop is allowed, because
         // ConcurrentHashMap iterators are weakly consistent.
         for (Map.Entry<Long, StatusChangeCallback> entry : notifyMap.entrySet()) {
            long userId = ((Number) entry.getKey()).longValue();
            oldInfo = oldStatusMap.get(userId);
            // A user missing from a map counts as 0. For example, a user at status 2 who is now
            // absent gives 2 to 0, which notifies and then drops that user's callback.
            int oldStatus = oldInfo != null ? oldInfo.status : 0;
            info = currentStatusMap.get(userId);
            int newStatus = info != null ? info.status : 0;
            // Users without a callback are never notified, even when their status changed.
            if (oldStatus != newStatus)
               statusManager.notifyStatusChanged(oldStatus, newStatus, userId);
         }
      }
   }

   @Override
   public final void onListRemoved(LinkPlayerMap<LinkListUser, LinkMessage> playerMap, int operationType) {
   }

   @Override
   public final void onListError(Throwable throwable) {
   }
}

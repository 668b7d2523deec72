/*
 * Keeps per-user statuses and per-user callbacks in concurrent maps. The constructor registers a
 * multi-guest service listener, a link-list listener on the guest user manager when one exists,
 * and a settings listener that re-attaches that link-list listener. Both updateStatus and the
 * link-list listener write statusMap. They route changes through notifyStatusChanged, which calls
 * the user's callback and drops both of the user's entries once the status becomes 0.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks the link status of audience users and notifies the callback registered for a user
 * when that user's status changes.
 */
public final class AudienceLinkStatusManager {
   /**
    * Status 0 is never kept for long, because reaching it removes the user's entry.
    */
   public final ConcurrentHashMap<Long, AudienceLinkStatusInfo> statusMap = new ConcurrentHashMap<>();
   /**
    * Holds at most one callback per user id; that callback is removed when the user reaches status
    * 0.
    */
   public final ConcurrentHashMap<Long, StatusChangeCallback> statusCallbacks = new ConcurrentHashMap<>();
   public final LinkListListener linkListListener = new LinkListListener(this);
   public final MultiGuestListener guestListener = new MultiGuestListener(this);
   public final SettingsChangeListener2 settingsListener = new SettingsChangeListener2(this);

   public AudienceLinkStatusManager() {
      LiveInteractServices.getMultiGuestV3Service().addListener(guestListener);
      GuestUserManager guestUserManager = MultiGuestUtils.getGuestUserManager();
      if (guestUserManager != null) guestUserManager.addListener(linkListListener);
      AnchorRoleHelper.INSTANCE.register(settingsListener);
   }

   public final void notifyStatusChanged(int oldStatus, int newStatus, long userId) {
      // Logs the transition with a snapshot of all known statuses before notifying.
      StringBuilder builder = StringBuilderUtils.newBuilder().append("userId = ").append(userId).append(", oldStatus= ").append(oldStatus)
              .append(",newStatus= ").append(newStatus).append(", ");
      Collection<AudienceLinkStatusInfo> statusList = statusMap.values();
      Logger.i("AudienceLinkStatusManager", StringBuilderUtils.build(builder.append(new ArrayList<>(statusList))));
      StatusChangeCallback statusChangeCallback = statusCallbacks.get(userId);
      if (statusChangeCallback != null)
         statusChangeCallback.onStatusChanged(newStatus, userId);
      // Cleanup runs after the callback, so the callback still finds the user's entry in
      // statusMap.
      if (newStatus == 0) {
         statusCallbacks.remove(userId);
         statusMap.remove(userId);
      }
   }

   public final void updateStatus(int status, long userId) {
      // Does nothing unless multi-guest is supported or the anchor role helper is enabled.
      if (!MultiGuestUtilKt.isSupported() && !AnchorRoleHelper.INSTANCE.isEnabled()) return;
      AudienceLinkStatusInfo audienceLinkStatusInfo = statusMap.get(userId);
      if (audienceLinkStatusInfo != null) {
         int oldStatus = audienceLinkStatusInfo.status;
         // Repeating the current status does nothing, so callbacks fire only on real transitions.
         if (oldStatus != status) {
            statusMap.put(userId, new AudienceLinkStatusInfo(audienceLinkStatusInfo.userId, status));
            notifyStatusChanged(oldStatus, status, userId);
         }
      } else {
         // An unknown user counts as old status 0. For example, updateStatus(2, 42) on an empty
         // map stores 42 with status 2 and notifies 0 to 2. updateStatus(0, 42) stores the entry
         // and then removes it through the status-0 branch.
         statusMap.put(userId, new AudienceLinkStatusInfo(userId, status));
         notifyStatusChanged(0, status, userId);
      }
   }
}

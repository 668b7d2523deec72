/*
 * Handles clicks on the agree-apply guide by view id, reading the guest from the helper's current
 * guide task. An avatar click posts a user-profile event for that guest and records the task's
 * guest as the helper's last guide user. An accept click runs a chain of checks and, when the
 * guest passes them all, asks the helper's DataChannel to permit the guest as anchor or as
 * moderator. Every accept click then reports the click and stops the current guide animation.
 * Other view ids do nothing.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorPermitGuestEvent;
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorPermitGuestEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAgreeGuideEvent;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class AgreeApplyGuideClickListener implements CountListener {

   public final AgreeApplyGuideHelper listener;

   public AgreeApplyGuideClickListener(AgreeApplyGuideHelper helper) {
      this.listener = helper;
   }

   @Override
   public final void onCountChanged(int viewId) {
      // Fallback stored as lastGuideUser when the helper has no guide task.
      ApplyInfo noInfo = null;
      if(viewId == R.id.user_avatar) {
         Logger26.info("AgreeApplyGuideHelper", "User avatar clicked");
         AgreeApplyGuideHelper helper = this.listener;
         // Any null along task, info or user skips the profile event, but lastGuideUser below is
         // still updated.
         CancellableTask2 task = helper.guideTask;
         if(task != null) {
            ApplyInfo info = task.getRunnable();
            if(info != null) {
               User user = info.user;
               if(user != null) {
                  EventBus10 eventBus = EventBus10.getDefault();
                  UserProfileEvent event = new UserProfileEvent(user);
                  // Tags the event's click module with the guide's identifier string before
                  // posting it.
                  event.clickModule = "multi_guest_agree_apply_guide";
                  eventBus.post(event);
               }
            }
         }

         CancellableTask2 currentTask = helper.guideTask;
         // Reads guideTask again and stores its current guest, or null when no task is set.
         helper.lastGuideUser = currentTask != null ? currentTask.getRunnable() : noInfo;
      } else if(viewId == R.id.yfm) {
         Logger26.info("AgreeApplyGuideHelper", "User accept clicked");
         CancellableTask2 task = this.listener.guideTask;
         if(task != null) {
            ApplyInfo info = task.getRunnable();
            if(info != null) {
               User user = info.user;
               if(user != null) {
                  AgreeApplyGuideHelper helper = this.listener;
                  // Permit the guest either as anchor or as moderator
                  if(PermitGuard.shouldBlock(MultiGuestRoleUtils.isAnchor())) {
                     // PermitGuard blocks for the current role, so a toast is shown and nothing is
                     // permitted.
                     ToastHelper.showToast(R.string.oo0);
                  } else if(user.getSecret() == 1) {
                     // A guest whose getSecret() returns 1 gets a formatted toast with their
                     // display name instead of a permit.
                     ToastHelper.showToastText(ResourceHelper.getFormattedString(R.string.onj, UserNameUtils.getDisplayName(user)));
                  } else if(!ServiceManager.getService(IInteractService.class).getAppliedUserIds().contains(user.getId())) {
                     // The guest's id is not among IInteractService's applied user ids, so the
                     // click is only logged.
                     Logger26.info("AgreeApplyGuideHelper", "user doesn't have applied");
                  } else {
                     // Anchors permit through LinkInRoomAnchorPermitGuestEvent; other roles permit
                     // only if ModeratorState reports a moderator, through
                     // MultiGuestModeratorPermitGuestEvent.
                     if(MultiGuestRoleUtils.isAnchor()) {
                        DataChannel channel = helper.dataChannel;
                        // A null DataChannel drops the request with no message.
                        if(channel != null) {
                           channel.put(LinkInRoomAnchorPermitGuestEvent.class,
                                 new AnchorPermitGuestRequest(user, false, true, null, 10));
                        }
                     } else {
                        ModeratorState state = ModeratorState.INSTANCE;
                        if(ModeratorState.isModerator()) {
                           DataChannel channel = helper.dataChannel;
                           if(channel != null) {
                              channel.put(MultiGuestModeratorPermitGuestEvent.class,
                                    new ModeratorPermitGuestRequest(user, 0, null, 6));
                           }
                        }
                     }
                     // Anchors additionally publish the guest on MultiGuestAgreeGuideEvent after
                     // the permit request.
                     if(MultiGuestRoleUtils.isAnchor()) {
                        DataChannel channel = helper.dataChannel;
                        if(channel != null) {
                           channel.put(MultiGuestAgreeGuideEvent.class, user);
                        }
                     }
                  }
               }
            }
         }

         // Reporting and stopping the animator run on every accept click, whether or not a permit
         // was sent.
         AgreeApplyGuideHelper.reportGuideClick$default(this.listener, "click", "head_accept", null, null, 12);
         AgreeApplyGuideHelper helper = this.listener;
         // Stops the animator for the current guide user, passing the click-accept end reason.
         helper.stopCurrentGuideAnimator(helper.getCurrentGuideUserId(), GuideEndReason.CLICK_ACCEPT.getReason());
      }

   }
}

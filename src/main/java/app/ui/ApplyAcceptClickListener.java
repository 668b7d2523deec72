/*
 * Handles clicks on two specific view ids. It reports a "more" click, stops the current guide with
 * the accept-click reason, and fires the show-apply-manager event on the data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestShowApplyManagerEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ApplyAcceptClickListener implements CountListener {
   public final AgreeApplyGuideHelper manager;

   public ApplyAcceptClickListener(AgreeApplyGuideHelper manager) {
      this.manager = manager;
   }

   @Override
   public final void onCountChanged(int count) {

      // The parameter is compared with view ids here, and any other value is ignored.
      if (count == R.id.ixc || count == R.id.yfm) {
         AgreeApplyGuideHelper.reportGuideClick$default(manager, "click", "more", null, "guest_apply_anchor", 4);
         AgreeApplyGuideHelper helper = manager;
         helper.stopCurrentGuideAnimator(helper.getCurrentGuideUserId(), GuideEndReason.CLICK_ACCEPT.getReason());
         DataChannel dataChannel = manager.dataChannel;
         // Without a data channel the event is skipped, but the guide has already been stopped.
         if (dataChannel != null) {
            dataChannel.notifyEvent(MultiGuestShowApplyManagerEvent.class);
         }
      }

   }
}

/*
 * Observer that reacts to changes by reading the global EnableOnlinePlayVoiceManager value rather
 * than the value it is given. A value of 2 during an active play records ready and start times on
 * the guest model, sets hasAuxStream and reports a loss. A value of 0 after hasAuxStream was set
 * runs onContentChanged with reason 0 and the source "guest_end".
 */
package app.ui;

import webcast.data.multi_guest_play.GuestShowdownConfig;
import webcast.data.multi_guest_play.GuestShowdownContent;

public final class GuestShowdownStateListener2<T> implements DialogHost2 {
    public final GuestShowdownGuestModel host;

    public GuestShowdownStateListener2(GuestShowdownGuestModel guestShowdownGuestModel) {
        this.host = guestShowdownGuestModel;
    }

    @Override
    public final void onChanged(Object value) {
        // A null manager value means no action.
        Integer num2 = EnableOnlinePlayVoiceManager.getInstance().value;
        if (num2 == null) {
            return;
        }
        int intValue = num2.intValue();
        if (intValue == 2) {
            // Statuses 0 and 5 are skipped, so times and reports are recorded only while a play is
            // active.
            if (this.host.getPlayStatus() == 0 || this.host.getPlayStatus() == 5) {
                return;
            }
            this.host.readyTime = TimeUtil.nowMillis();
            if (2 == this.host.getPlayStatus()) {
                // startTime is reset only in status 2; readyTime is reset in every active status.
                this.host.startTime = TimeUtil.nowMillis();
            }
            this.host.hasAuxStream = true;
            GuestShowdownContent guestShowdownContent = this.host.currentContent;
            long j;
            // Without content or config the loss report carries loserNum 0 and play id 0.
            int loserNum = 0;
            if (guestShowdownContent != null) {
                j = guestShowdownContent.playId;
                GuestShowdownConfig playConfig = guestShowdownContent.playConfig;
                if (playConfig != null) {
                    loserNum = playConfig.loserNum;
                }
            } else {
                j = 0L;
            }
            GuestShowdownReporter.reportShowdownLoss(loserNum, j);
        } else if (intValue == 0 && this.host.hasAuxStream) {
            GuestShowdownGuestModel guestShowdownGuestModel = this.host;
            guestShowdownGuestModel.onContentChanged(guestShowdownGuestModel.currentContent, 0, false, "guest_end");
        }
    }
}

/*
 * Forwards avatar report results onto a data channel as a MultiGuestAvatarReportEvent carrying the
 * avatar id, and ignores avatar and style updates.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAvatarReportEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarReportListener implements AvatarListener {

    public final DataChannel dataChannel;

    public AvatarReportListener(final DataChannel dataContext) {
        super();
        this.dataChannel = dataContext;
    }

    @Override
    public final void onAvatarUpdated(Avatar avatar) {
    }

    @Override
    public final void onReportResult(ReportResult reportResult) {
        // The constructor accepts a null channel, and in that case report results are dropped
        // without notice.
        if (this.dataChannel != null) {
            this.dataChannel.post(MultiGuestAvatarReportEvent.class, (Object)reportResult.avatarId);
        }
    }

    @Override
    public final void onStyleResult(StyleResult styleResult) {
    }
}

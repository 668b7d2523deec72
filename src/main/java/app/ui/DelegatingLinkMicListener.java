/*
 * Link-mic event listener that handles each of its three events the same way. It first asks
 * CameraOffTipHelper to show the camera-off tip with only the data channel, then forwards the
 * event unchanged to an optional delegate. Because the helper records the key, only the first
 * event of any kind can show the tip.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DelegatingLinkMicListener implements LinkMicEventListener {

    public final LinkMicEventListener delegate;

    public final DataChannel channel;

    /**
     * The delegate is typed as AnchorInviteTracker here but stored as the listener interface; with
     * null, events only trigger the tip check.
     */
    public DelegatingLinkMicListener(final DataChannel channel, final AnchorInviteTracker delegate) {
        this.channel = channel;
        this.delegate = delegate;
    }

    @Override
    public final void onChatGroupUpdated(final ListByTypeResponse.ChatGroupInfo chatGroupInfo, final LinkPlayerOperations linkPlayerOperations, final boolean b) {
        // The tip check runs before delegation with a null id, so the helper's linked-guest skip
        // never applies on this path.
        CameraOffTipHelper.showCameraOffTipOnce(this.channel, null);
        final LinkMicEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onChatGroupUpdated(chatGroupInfo, linkPlayerOperations, b);
        }
    }

    @Override
    public final void onUserChanged(final LinkPlayerInfo linkPlayerInfo, final LinkPlayerOperations linkPlayerOperations, final String s, final String s2) {
        CameraOffTipHelper.showCameraOffTipOnce(this.channel, null);
        final LinkMicEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onUserChanged(linkPlayerInfo, linkPlayerOperations, s, s2);
        }
    }

    @Override
    public final void onUserUpdated(final LinkPlayerInfo linkPlayerInfo, final LinkPlayerOperations linkPlayerOperations, final boolean b, final boolean b2) {
        CameraOffTipHelper.showCameraOffTipOnce(this.channel, null);
        final LinkMicEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onUserUpdated(linkPlayerInfo, linkPlayerOperations, b, b2);
        }
    }
}

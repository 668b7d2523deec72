/*
 * Base LinkStateListener4 that holds a DataChannel and supplies defaults: both state queries
 * answer false, and the channel-created, reset, seat-changed and state-update callbacks do
 * nothing. onLinkStart and onLinkEnd get no default, so each concrete subclass must implement
 * them.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class LinkStateAdapter implements LinkStateListener4 {
    public final DataChannel channel;

    public LinkStateAdapter(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    @Override // app.ui.LinkStateListener4
    public boolean isConnected() {
        return false;
    }

    @Override // app.ui.LinkStateListener4
    public boolean isLinking() {
        return false;
    }

    @Override // app.ui.LinkStateListener4
    public void onChannelCreated(CreateChannelResult createChannelResult) {
    }

    @Override // app.ui.LinkStateListener4
    public void onLinkReset() {
    }

    @Override // app.ui.LinkStateListener4
    public void onSeatChanged(int i) {
    }

    @Override // app.ui.LinkStateListener4
    public void onStateUpdate(CreateNoticeboardInfo createNoticeboardInfo) {
    }
}

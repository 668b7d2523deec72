/*
 * Bundles a data channel, the callback for guest-invite events and a message listener bound back
 * to this object; the constructor does not register that listener with any message manager.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GuestInviteChannel {
    public final DataChannel channel;
    public final GuestInviteListener listener;
    public final GuestInviteMessageListener messageListener;

    public GuestInviteChannel(DataChannel dataChannel, GuestInviteListener guestInviteListener) {
        super();
        this.channel = dataChannel;
        this.listener = guestInviteListener;
        this.messageListener = new GuestInviteMessageListener(this);
    }
}

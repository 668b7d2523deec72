/*
 * Bundles a GuestUserManager, a DataChannel and an enabled flag as a ChannelSource; every field is
 * final and set once in the constructor.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ChannelBoundModel implements ChannelSource {
    public ChannelBoundModel(GuestUserManager guestUserManager, DataChannel dataChannel, boolean z) {
        this.guestUserManager = guestUserManager;
        this.channel = dataChannel;
        // The flag passed as z is kept as enabled.
        this.enabled = z;
    }

    public final GuestUserManager guestUserManager;
    public final boolean enabled;
    public final DataChannel channel;
}

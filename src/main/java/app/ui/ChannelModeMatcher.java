/*
 * Matches a value only when it is the very same object as the live mode held by the registry's
 * shared data channel. With no channel set, only null matches.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ChannelModeMatcher implements ChannelMatcher {
    public static final ChannelModeMatcher INSTANCE = new ChannelModeMatcher();

    @Override // app.ui.ChannelMatcher
    public final boolean matches(Object value) {
        DataChannel dataChannel = PreviewWidgetRegistry.dataChannel;
        return value == (dataChannel != null ? dataChannel.get(LiveModeChannel.class) : null);
    }
}

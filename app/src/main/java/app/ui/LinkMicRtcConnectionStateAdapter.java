/*
 * Wire enum adapter decoding an integer into LinkMicRtcConnectionState by delegating to its
 * fromValue, so unknown numbers give null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicRtcConnectionStateAdapter extends EnumAdapter {
    public LinkMicRtcConnectionStateAdapter() {
        super(LinkMicRtcConnectionState.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicRtcConnectionState.fromValue(i);
    }
}

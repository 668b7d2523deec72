/*
 * Wire enum adapter for LinkMicRoomMode that resolves decoded integers through
 * LinkMicRoomMode.fromValue, giving null for unknown values.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicRoomModeAdapter extends EnumAdapter {
    public LinkMicRoomModeAdapter() {
        super(LinkMicRoomMode.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicRoomMode.fromValue(i);
    }
}

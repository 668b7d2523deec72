/*
 * Wire enum adapter that resolves decoded integers through LinkMicRoomPermissionV2.fromValue and
 * returns null for unknown values.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicRoomPermissionV2Adapter extends EnumAdapter {
    
    public LinkMicRoomPermissionV2Adapter() {
        super(LinkMicRoomPermissionV2.class);
    }
    
    @Override
    public final WireEnum fromValue(int value) {
        return LinkMicRoomPermissionV2.fromValue(value);
    }
}

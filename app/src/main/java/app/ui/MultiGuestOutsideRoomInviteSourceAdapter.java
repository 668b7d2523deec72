/*
 * Wire EnumAdapter for MultiGuestOutsideRoomInviteSource; decoded numbers become constants through
 * the enum's fromValue, with null for any number outside 0 to 3.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class MultiGuestOutsideRoomInviteSourceAdapter extends EnumAdapter {
    public MultiGuestOutsideRoomInviteSourceAdapter() {
        super(MultiGuestOutsideRoomInviteSource.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return MultiGuestOutsideRoomInviteSource.fromValue(value);
    }
}

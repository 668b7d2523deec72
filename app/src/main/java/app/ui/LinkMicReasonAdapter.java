/*
 * Wire enum adapter bound to LeaveReasonProto rather than to a LinkMic type; decoding passes each
 * number to LeaveReasonProto.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicReasonAdapter extends EnumAdapter {
    public LinkMicReasonAdapter() {
        super(LeaveReasonProto.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LeaveReasonProto.fromValue(value);
    }
}

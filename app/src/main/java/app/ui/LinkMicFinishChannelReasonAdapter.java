/*
 * Decoding adapter for LinkMicFinishChannelReason: EnumAdapter reads the number, and this override
 * resolves it with the enum's own fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicFinishChannelReasonAdapter extends EnumAdapter {
    public LinkMicFinishChannelReasonAdapter() {
        super(LinkMicFinishChannelReason.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicFinishChannelReason.fromValue(value);
    }
}

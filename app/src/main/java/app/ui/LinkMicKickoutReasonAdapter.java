/*
 * Wire EnumAdapter bound to LinkMicKickoutReason; decoded numbers become constants only through
 * the enum's fromValue, so unknown numbers come back null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicKickoutReasonAdapter extends EnumAdapter {
    public LinkMicKickoutReasonAdapter() {
        super(LinkMicKickoutReason.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicKickoutReason.fromValue(value);
    }
}

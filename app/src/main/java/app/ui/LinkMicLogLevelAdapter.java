/*
 * Wire adapter for LinkMicLogLevel; fromValue forwards each decoded integer to
 * LinkMicLogLevel.fromValue to pick the constant.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicLogLevelAdapter extends EnumAdapter<LinkMicLogLevel> {
    public LinkMicLogLevelAdapter() {
        super(LinkMicLogLevel.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicLogLevel fromValue(int i) {
        return LinkMicLogLevel.fromValue(i);
    }
}

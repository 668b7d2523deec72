/*
 * Wire enum adapter for LinkMicUserSettingShowAction2; the integer read from the stream is
 * resolved to a constant by LinkMicUserSettingShowAction2.fromValue, unchanged.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicUserSettingShowAction2Adapter extends EnumAdapter<LinkMicUserSettingShowAction2> {
    public LinkMicUserSettingShowAction2Adapter() {
        super(LinkMicUserSettingShowAction2.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicUserSettingShowAction2 fromValue(int i) {
        return LinkMicUserSettingShowAction2.fromValue(i);
    }
}

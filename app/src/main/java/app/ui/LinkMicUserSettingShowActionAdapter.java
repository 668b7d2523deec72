/*
 * EnumAdapter for LinkMicUserSettingShowAction; each decoded number is resolved by the enum's
 * fromValue, which gives null for numbers it does not know.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicUserSettingShowActionAdapter extends EnumAdapter {
    public LinkMicUserSettingShowActionAdapter() {
        super(LinkMicUserSettingShowAction.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicUserSettingShowAction.fromValue(value);
    }
}

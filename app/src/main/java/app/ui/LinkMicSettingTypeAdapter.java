/*
 * Decodes LinkMicSettingType for Wire: the base class reads the integer and fromValue resolves it
 * through LinkMicSettingType.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicSettingTypeAdapter extends EnumAdapter<LinkMicSettingType> {
    public LinkMicSettingTypeAdapter() {
        super(LinkMicSettingType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicSettingType fromValue(int i) {
        return LinkMicSettingType.fromValue(i);
    }
}

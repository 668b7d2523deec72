/*
 * Wire enum adapter that decodes an integer into LinkMicBizUserSettingLayout by delegating to its
 * fromValue, so unknown numbers give null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicBizUserSettingLayoutAdapter extends EnumAdapter {
    public LinkMicBizUserSettingLayoutAdapter() {
        super(LinkMicBizUserSettingLayout.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicBizUserSettingLayout.fromValue(i);
    }
}

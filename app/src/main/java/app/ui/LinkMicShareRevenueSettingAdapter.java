/*
 * Wire EnumAdapter for LinkMicShareRevenueSetting that decodes through the enum's fromValue, so
 * unknown numbers decode to null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicShareRevenueSettingAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicShareRevenueSetting.fromValue(i);
    }

    public LinkMicShareRevenueSettingAdapter() {
        super(LinkMicShareRevenueSetting.class);
    }
}

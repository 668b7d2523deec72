/*
 * Wire enum adapter that turns an integer into LinkMicMultiBizJoinDirectLinkType by delegating to
 * that enum's fromValue, so unmapped numbers decode to null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicMultiBizJoinDirectLinkTypeAdapter extends EnumAdapter {
    public LinkMicMultiBizJoinDirectLinkTypeAdapter() {
        super(LinkMicMultiBizJoinDirectLinkType.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicMultiBizJoinDirectLinkType.fromValue(i);
    }
}

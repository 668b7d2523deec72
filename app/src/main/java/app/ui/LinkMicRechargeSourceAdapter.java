/*
 * Wire enum adapter for LinkMicRechargeSource; every decoded integer is turned into a constant by
 * LinkMicRechargeSource.fromValue alone.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicRechargeSourceAdapter extends EnumAdapter<LinkMicRechargeSource> {
    public LinkMicRechargeSourceAdapter() {
        super(LinkMicRechargeSource.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicRechargeSource fromValue(int i) {
        return LinkMicRechargeSource.fromValue(i);
    }
}

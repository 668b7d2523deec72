/*
 * Wire adapter whose fromValue hands every decoded integer to LinkMicImType.fromValue to obtain
 * the matching constant.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicImTypeAdapter extends EnumAdapter<LinkMicImType> {
    public LinkMicImTypeAdapter() {
        super(LinkMicImType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicImType fromValue(int i) {
        return LinkMicImType.fromValue(i);
    }
}

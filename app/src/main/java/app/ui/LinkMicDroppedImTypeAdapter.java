/*
 * Wire enum adapter for LinkMicDroppedImType; each decoded integer is turned into a constant by
 * LinkMicDroppedImType.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicDroppedImTypeAdapter extends EnumAdapter<LinkMicDroppedImType> {
    public LinkMicDroppedImTypeAdapter() {
        super(LinkMicDroppedImType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicDroppedImType fromValue(int i) {
        return LinkMicDroppedImType.fromValue(i);
    }
}

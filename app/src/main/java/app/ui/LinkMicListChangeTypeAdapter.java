/*
 * Adapter that lets Wire read and write LinkMicListChangeType, resolving each decoded number with
 * the enum's fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicListChangeTypeAdapter extends EnumAdapter {
    public LinkMicListChangeTypeAdapter() {
        super(LinkMicListChangeType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicListChangeType.fromValue(value);
    }
}

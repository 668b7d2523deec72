/*
 * Decodes LinkMicListChangeSource for Wire: the base class reads the integer and this override
 * looks it up through LinkMicListChangeSource.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicListChangeSourceAdapter extends EnumAdapter<LinkMicListChangeSource> {
    public LinkMicListChangeSourceAdapter() {
        super(LinkMicListChangeSource.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicListChangeSource fromValue(int i) {
        return LinkMicListChangeSource.fromValue(i);
    }
}

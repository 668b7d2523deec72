/*
 * Decodes LinkMicImSubType2 for Wire: the base class reads the integer and this override resolves
 * it via LinkMicImSubType2.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicImSubType2Adapter extends EnumAdapter<LinkMicImSubType2> {
    public LinkMicImSubType2Adapter() {
        super(LinkMicImSubType2.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicImSubType2 fromValue(int i) {
        return LinkMicImSubType2.fromValue(i);
    }
}

/*
 * Lets Wire decode LinkMicPlayMode: EnumAdapter reads the integer value and this override resolves
 * it via LinkMicPlayMode.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicPlayModeAdapter extends EnumAdapter<LinkMicPlayMode> {
    public LinkMicPlayModeAdapter() {
        super(LinkMicPlayMode.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicPlayMode fromValue(int i) {
        return LinkMicPlayMode.fromValue(i);
    }
}

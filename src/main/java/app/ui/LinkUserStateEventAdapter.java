/*
 * Wire adapter for LinkUserStateEvent; each integer decoded from the stream is resolved by
 * LinkUserStateEvent.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkUserStateEventAdapter extends EnumAdapter<LinkUserStateEvent> {
    public LinkUserStateEventAdapter() {
        super(LinkUserStateEvent.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkUserStateEvent fromValue(int i) {
        return LinkUserStateEvent.fromValue(i);
    }
}

/*
 * Wire enum adapter for LinkMicInteractForwardStreamError; the integer read from the stream is
 * resolved to a constant by LinkMicInteractForwardStreamError.fromValue, with nothing added.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicInteractForwardStreamErrorAdapter extends EnumAdapter<LinkMicInteractForwardStreamError> {
    public LinkMicInteractForwardStreamErrorAdapter() {
        super(LinkMicInteractForwardStreamError.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicInteractForwardStreamError fromValue(int i) {
        return LinkMicInteractForwardStreamError.fromValue(i);
    }
}

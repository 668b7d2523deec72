/*
 * Lets Wire decode LinkMicStreamVendorVersion: EnumAdapter reads the integer value and this
 * override resolves it through LinkMicStreamVendorVersion.fromValue, with no extra checks.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicStreamVendorVersionAdapter extends EnumAdapter<LinkMicStreamVendorVersion> {
    public LinkMicStreamVendorVersionAdapter() {
        super(LinkMicStreamVendorVersion.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicStreamVendorVersion fromValue(int i) {
        return LinkMicStreamVendorVersion.fromValue(i);
    }
}

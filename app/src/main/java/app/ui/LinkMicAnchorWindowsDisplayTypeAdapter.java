/*
 * Wire enum adapter for LinkMicAnchorWindowsDisplayType: the superclass handles the varint
 * encoding, and decoding turns each number it reads into a constant through fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicAnchorWindowsDisplayTypeAdapter extends EnumAdapter {
    public LinkMicAnchorWindowsDisplayTypeAdapter() {
        super(LinkMicAnchorWindowsDisplayType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicAnchorWindowsDisplayType.fromValue(value);
    }
}

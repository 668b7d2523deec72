/*
 * Wire enum adapter for LinkMicContentType2 that turns an integer read from the wire into its
 * constant through LinkMicContentType2.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicContentTypeAdapter extends EnumAdapter {
    public LinkMicContentTypeAdapter() {
        super(LinkMicContentType2.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicContentType2.fromValue(i);
    }
}

/*
 * Wire message pairing a link and a text string with a nested CopyIcon, all assigned directly by
 * IconLinkAdapter during decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IconLink extends Message<IconLink, IconLinkBuilder> {

    public static final ProtoAdapter<IconLink> ADAPTER = new IconLinkAdapter();

    public CopyIcon icon;
    public String link;
    public String text;


    public IconLink() {
        super(IconLink.ADAPTER, ByteString.EMPTY);
    }

    @Override
    public IconLinkBuilder newBuilder() {
        return null;
    }
}

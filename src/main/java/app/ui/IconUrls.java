/*
 * Wire message with a light and a dark icon URL string, encoded and decoded by IconUrlsAdapter.
 * Either can be null when unset.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IconUrls extends Message<IconUrls, IconUrlsBuilder> {
    public static final ProtoAdapter<IconUrls> ADAPTER = new IconUrlsAdapter();
    public String dark_icon_url;
    public String light_icon_url;

    public IconUrls() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public IconUrlsBuilder newTypedBuilder() {
        return null;
    }
}

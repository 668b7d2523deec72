/*
 * Holds an icon button protobuf message, tied to IconButtonAdapter through ADAPTER, with four
 * string fields: button text, light and dark icon URIs, and a redirect URI.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IconButton extends Message<IconButton, MessageBuilder58> {
    public static final ProtoAdapter<IconButton> ADAPTER = new IconButtonAdapter();
    public String button_text;
    public String icon_uri;
    public String icon_uri_dark;
    public String redirect_uri;

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public IconButton() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MessageBuilder58 newTypedBuilder() {
        return null;
    }
}

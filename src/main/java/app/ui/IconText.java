/*
 * Protobuf message of a nested Icon3, a nullable string and two nullable Integers, with ADAPTER as
 * its codec.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IconText extends Message<IconText, IconTextBuilder> {
    public static final ProtoAdapter<IconText> ADAPTER = new IconTextAdapter();
    public Icon3 icon;
    public String text;
    public Integer text_color;
    public Integer text_font;

    @Override // com.squareup.wire.Message
    public IconTextBuilder newBuilder() {
        return null;
    }

    public IconText() {
        // New messages carry no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }

}

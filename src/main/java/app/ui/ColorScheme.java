/*
 * Wire protobuf message of six String fields: a background color, four numbered colors and a
 * lightness value, all nullable. Decoration nests it as tag 2, so this ADAPTER runs inside
 * Decoration's encode and decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ColorScheme extends Message<ColorScheme, ColorSchemeBuilder> {
    public static final ProtoAdapter<ColorScheme> ADAPTER = new ColorSchemeAdapter();
    public String bg_color;
    public String color1;
    public String color2;
    public String color3;
    public String color4;
    public String lightness;

    public ColorScheme() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final ColorSchemeBuilder newTypedBuilder() {
        return null;
    }
}

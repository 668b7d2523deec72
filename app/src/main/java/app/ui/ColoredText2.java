/*
 * Wire protobuf message with a text string and an Integer text_color as public mutable fields; it
 * starts empty with no unknown fields, and ColoredTextAdapter2 fills the fields while decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ColoredText2 extends Message<ColoredText2, ColoredTextBuilder2> {
    public static final ProtoAdapter<ColoredText2> ADAPTER = new ColoredTextAdapter2();

    public String text;
    public Integer text_color;

    public ColoredText2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public ColoredTextBuilder2 createBuilder() {
        return null;
    }

    // Builders are not supported; always returns null.
    @Override
    public ColoredTextBuilder2 newBuilder() {
        createBuilder();
        return null;
    }
}

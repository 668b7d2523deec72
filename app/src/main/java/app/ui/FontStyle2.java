/*
 * Holds two optional int32 values, font_weight at tag 1 and font_class at tag 2, which the static
 * ADAPTER fills when it reads a FontStyle2 from protobuf.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FontStyle2 extends Message<FontStyle2, FontStyleBuilder> {
    public static final ProtoAdapter<FontStyle2> ADAPTER = new FontStyleAdapter();
    /**
     * Boxed Integer, so a field absent from the input stays null rather than zero.
     */
    public Integer font_class;
    public Integer font_weight;

    // Builders are not supported; always returns null.
    public FontStyleBuilder createBuilder() {
        return null;
    }

    @Override
    public FontStyleBuilder newBuilder() {
        createBuilder();
        return null;
    }

    public FontStyle2() {
        super(ADAPTER, ByteString.EMPTY);
    }
}

/*
 * Holds the two color strings as public fields that ColorPairAdapter.decode fills. The constructor
 * starts with no unknown bytes, so a new instance's unknownFields() is empty.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ColorPairMessage extends Message<ColorPairMessage, ColorPairBuilder> {
    public static final ProtoAdapter<ColorPairMessage> ADAPTER = new ColorPairAdapter();
    public String color;
    public String dark_color;

    public final ColorPairBuilder createBuilder() {
        return null;
    }

    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public ColorPairMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}

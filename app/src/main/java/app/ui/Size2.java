/*
 * Holds optional int32 values width (tag 1) and height (tag 2), which the static ADAPTER decodes
 * from protobuf into these public fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Size2 extends Message<Size2, SizeBuilder> {
    public static final ProtoAdapter<Size2> ADAPTER = new SizeAdapter();
    public Integer height;
    public Integer width;

    // Builders are not supported; always returns null.
    public SizeBuilder createBuilder() {
        return null;
    }

    @Override
    public SizeBuilder newBuilder() {
        createBuilder();
        return null;
    }

    public Size2() {
        // Starts with empty unknown fields; decode fills width and height afterwards.
        super(ADAPTER, ByteString.EMPTY);
    }
}

/*
 * Wire protobuf message holding two ColorPairMessage values. start uses tag 1 and end uses tag 2,
 * even though end is declared first. GradientAdapter reads them and is installed as the shared
 * static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Gradient extends Message<Gradient, GradientBuilder> {
    public static final ProtoAdapter<Gradient> ADAPTER;

    public ColorPairMessage end;

    public ColorPairMessage start;

    @Override // com.squareup.wire.Message
    public GradientBuilder newBuilder() {
        newTypedBuilder();
        return null;
    }

    static {
        GradientAdapter adapter = new GradientAdapter();
        ADAPTER = adapter;
    }

    public Gradient() {
        // Starts with an empty unknown-field buffer.
        super(ADAPTER, ByteString.EMPTY);
    }

    public GradientBuilder newTypedBuilder() {
        return null;
    }
}

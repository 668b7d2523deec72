/*
 * Wire protobuf message whose three fields are nested messages: a ColorPairMessage, a Gradient and
 * an Icon3. BackgroundStyleAdapter2 decodes each field through that type's own ADAPTER and
 * installs itself as the shared static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BackgroundStyle3 extends Message<BackgroundStyle3, BackgroundStyleBuilder2> {
    public static final ProtoAdapter<BackgroundStyle3> ADAPTER;

    public ColorPairMessage border_color;

    public Gradient default_gradient;

    public Icon3 image;

    @Override // com.squareup.wire.Message
    public BackgroundStyleBuilder2 newBuilder() {
        newTypedBuilder();
        return null;
    }

    static {
        BackgroundStyleAdapter2 adapter = new BackgroundStyleAdapter2();
        ADAPTER = adapter;
    }

    public BackgroundStyle3() {
        // Starts with an empty unknown-field buffer, so unknownFields() contributes zero bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

    public BackgroundStyleBuilder2 newTypedBuilder() {
        return null;
    }
}

/*
 * Wire protobuf message holding two nullable strings, button_label and redirect_uri, which
 * ButtonActionAdapter2 reads and writes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ButtonAction3 extends Message<ButtonAction3, ButtonActionBuilder2> {
    public static final ProtoAdapter<ButtonAction3> ADAPTER = new ButtonActionAdapter2();
    public String button_label;
    public String redirect_uri;

    @Override
    public Message.Builder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public ButtonAction3() {
        // Starts with no unknown fields and with the shared ADAPTER, which Message keeps for
        // serializing.
        super(ADAPTER, ByteString.EMPTY);
    }

    public ButtonActionBuilder2 newBuilderTyped() {
        return null;
    }
}

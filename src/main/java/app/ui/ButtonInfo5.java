/*
 * Wire protobuf message with two strings and a nested ImageModel2 icon; ButtonInfoAdapter2 fills
 * these public fields on decode and reads them on encode, and null means absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ButtonInfo5
    extends Message<ButtonInfo5, ButtonInfoBuilder> {

    public static final ProtoAdapter<ButtonInfo5> ADAPTER = new ButtonInfoAdapter2();
    public String text;
    public ImageModel2 icon;
    public String action;

    public ButtonInfo5( ) {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    @Override
    public ButtonInfoBuilder newBuilder() {
        return null;
    }
}

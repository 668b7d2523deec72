/*
 * Holds four optional strings for a button prompt, read from protobuf by the shared ADAPTER, which
 * sets each public field from its own tag number.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AlternateButtonInfo extends Message<AlternateButtonInfo, AlternateButtonInfoBuilder> {
    public static final ProtoAdapter<AlternateButtonInfo> ADAPTER = new AlternateButtonInfoAdapter();
    public String button_action_type;
    public String button_text;
    public String content;
    public String title;

    // Builders are not supported; always returns null.
    public AlternateButtonInfoBuilder createBuilder() {
        return null;
    }

    @Override
    public AlternateButtonInfoBuilder newBuilder() {
        createBuilder();
        return null;
    }

    public AlternateButtonInfo() {
        // Starts with no unknown fields and binds the message to ADAPTER, whose decode calls this
        // constructor first and then fills the fields.
        super(ADAPTER, ByteString.EMPTY);
    }
}

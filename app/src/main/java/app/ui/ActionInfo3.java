/*
 * Wire protobuf message with three optional strings: desc, web_url and open_url.
 * ActionInfoAdapter2 sets these public fields while decoding and reads them when encoding, through
 * the shared static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ActionInfo3 extends Message<ActionInfo3, ActionInfoBuilder2> {
    public static final ProtoAdapter<ActionInfo3> ADAPTER;

    public String desc;

    public String web_url;

    public String open_url;

    @Override // com.squareup.wire.Message
    public ActionInfoBuilder2 newBuilder() {
        newTypedBuilder();
        return null;
    }

    static {
        ActionInfoAdapter2 adapter = new ActionInfoAdapter2();
        ADAPTER = adapter;
    }

    public ActionInfo3() {
        // Starts with an empty unknown-field buffer, so unknownFields() adds no bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

    public ActionInfoBuilder2 newTypedBuilder() {
        return null;
    }
}

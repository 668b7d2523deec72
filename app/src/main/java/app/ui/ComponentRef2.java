/*
 * Wire protobuf message with component_key and business_id strings, laid out on the wire the same
 * way as ComponentKeyRef and handled by ComponentRefAdapter2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ComponentRef2 extends Message<ComponentRef2, ComponentRefBuilder2> {
    public static final ProtoAdapter<ComponentRef2> ADAPTER = new ComponentRefAdapter2();
    public String business_id;
    public String component_key;

    @Override
    public Message.Builder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public ComponentRef2() {
        // Starts without unknown fields and holds the shared ADAPTER for serializing.
        super(ADAPTER, ByteString.EMPTY);
    }

    public ComponentRefBuilder2 newBuilderTyped() {
        return null;
    }
}

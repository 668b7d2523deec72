/*
 * Wire protobuf message naming a component by component_key and business_id, both nullable
 * strings, read and written by ComponentKeyRefAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ComponentKeyRef extends Message<ComponentKeyRef, ComponentKeyRefBuilder> {
    public static final ProtoAdapter<ComponentKeyRef> ADAPTER = new ComponentKeyRefAdapter();
    public String business_id;
    public String component_key;

    @Override
    public Message.Builder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public ComponentKeyRef() {
        // Begins with no unknown fields and with the shared ADAPTER that Message keeps for
        // serializing.
        super(ADAPTER, ByteString.EMPTY);
    }

    public ComponentKeyRefBuilder newBuilderTyped() {
        return null;
    }
}

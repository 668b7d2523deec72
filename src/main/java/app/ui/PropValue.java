/*
 * Wire message that pairs prop_value with its prop_value_id, both strings, serialized by
 * PropValueAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PropValue extends Message<PropValue, PropValueBuilder> {
    public static final ProtoAdapter<PropValue> ADAPTER = new PropValueAdapter();
    public String prop_value;
    public String prop_value_id;

    public PropValue() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PropValueBuilder newTypedBuilder() {
        return null;
    }
}

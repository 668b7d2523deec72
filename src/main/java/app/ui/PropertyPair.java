/*
 * Wire message with property_name and property_value strings, serialized by PropertyPairAdapter.
 * Both start null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PropertyPair extends Message<PropertyPair, PropertyPairBuilder> {
    public static final ProtoAdapter<PropertyPair> ADAPTER = new PropertyPairAdapter();
    public String property_name;
    public String property_value;

    public PropertyPair() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PropertyPairBuilder newTypedBuilder() {
        return null;
    }
}

/*
 * Wire message with a property_name and a property_value string. It has the same shape as
 * PropertyPair but is a separate type with its own PropertyItemAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PropertyItem2 extends Message<PropertyItem2, PropertyItemBuilder> {
    public static final ProtoAdapter<PropertyItem2> ADAPTER = new PropertyItemAdapter();
    public String property_name;
    public String property_value;

    public PropertyItem2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PropertyItemBuilder newTypedBuilder() {
        return null;
    }
}

/*
 * Wire protobuf message for one product property with four Strings, an id and a name for the
 * property and an id and text for its value; ProductPropAdapter handles its wire form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ProductProp extends Message<ProductProp, MessageBuilder18> {
    public static final ProtoAdapter<ProductProp> ADAPTER = new ProductPropAdapter();
    public String prop_id;
    public String prop_name;
    public String prop_value;
    public String prop_value_id;

    public ProductProp() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public MessageBuilder18 newTypedBuilder() {
        return null;
    }
}

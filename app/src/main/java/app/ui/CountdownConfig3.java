/*
 * Wire protobuf message holding a countdown's time limit in seconds, its type code and a rich-text
 * template, with CountdownConfigAdapter supplied through the shared ADAPTER field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CountdownConfig3 extends Message<CountdownConfig3, CountdownConfigBuilder> {
    public static final ProtoAdapter<CountdownConfig3> ADAPTER = new CountdownConfigAdapter();
    public TemplateText2 countdown_ec_rich_text;
    public Integer countdown_type;
    public Long time_control_second;

    public CountdownConfig3() {
        // Starts with no unknown fields, and the adapter's decode does not record any.
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public final CountdownConfigBuilder newTypedBuilder() {
        return null;
    }
}

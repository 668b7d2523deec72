/*
 * Immutable protobuf message with four required values (a string key, a string value, a 64-bit
 * repeat count and a string data-flow id) plus any unrecognised fields kept as raw bytes.
 * Instances come from the constructors or from DataFlowParamsBuilder.build(), which rejects nulls,
 * and DataFlowParamsAdapter converts them to and from wire bytes. newBuilder copies everything
 * back into a builder so a changed copy can be made.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class DataFlowParams extends Message<DataFlowParams, DataFlowParamsBuilder> {
    /**
     * One shared adapter, handed to the Message base class in the constructor so an instance can
     * encode itself.
     */
    public static final ProtoAdapter<DataFlowParams> ADAPTER = new DataFlowParamsAdapter();

    public static final long serialVersionUID = 0L;

    public static final Long DEFAULT_REPEAT_TIMES = 0L;

    /**
     * Tags 1 to 4 on these fields must match the cases in DataFlowParamsAdapter.decode and encode,
     * or values land in the wrong field.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String key;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String value;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long repeat_times;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String data_flow_id;

    public DataFlowParams(String key, String value, Long repeat_times, String data_flow_id) {
        // For callers with no unknown fields; it passes an empty byte string.
        this(key, value, repeat_times, data_flow_id, ByteString.EMPTY);
    }

    public DataFlowParams(String key, String value, Long repeat_times, String data_flow_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.value = value;
        this.repeat_times = repeat_times;
        this.data_flow_id = data_flow_id;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) return true;
        if (!(other instanceof DataFlowParams)) return false;
        DataFlowParams o = (DataFlowParams) other;
        // Each field is dereferenced directly, so every field must be non-null, which build()
        // enforces. Unknown bytes count too.
        return unknownFields().equals(o.unknownFields())
                && key.equals(o.key)
                && value.equals(o.value)
                && repeat_times.equals(o.repeat_times)
                && data_flow_id.equals(o.data_flow_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // result that is itself 0 is recomputed on each call.
        int result = hashCode;
        if(result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + key.hashCode();
            result = result * 37 + value.hashCode();
            result = result * 37 + repeat_times.hashCode();
            result = result * 37 + data_flow_id.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public DataFlowParamsBuilder newBuilder() {
        DataFlowParamsBuilder builder = new DataFlowParamsBuilder();
        builder.key = key;
        builder.value = value;
        builder.repeat_times = repeat_times;
        builder.data_flow_id = data_flow_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", key=").append(key);
        builder.append(", value=").append(value);
        builder.append(", repeat_times=").append(repeat_times);
        builder.append(", data_flow_id=").append(data_flow_id);
        // Every field is appended with a leading ", ", so replacing the first two characters swaps
        // that stray separator for a fixed prefix and a brace. Key "a", value "b", 3 and id "c"
        // give the prefix followed by {key=a, value=b, repeat_times=3, data_flow_id=c}.
        return builder.replace(0, 2, "FuncParamsX6de3b54a3d3259f0{").append('}').toString();
    }
}

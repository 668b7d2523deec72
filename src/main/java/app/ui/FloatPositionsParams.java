/*
 * Immutable Wire message with one repeated string field, float_positions, on tag 1, plus unknown
 * fields. FloatPositionsParamsAdapter, held in ADAPTER, converts it to and from bytes.
 * FloatPositionsParamsBuilder assembles new instances, and newBuilder seeds a builder from an
 * existing one. List handling here goes through ListUtils15 rather than Wire's Internal helpers.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class FloatPositionsParams extends Message<FloatPositionsParams, FloatPositionsParamsBuilder> {
    /**
     * Repeated tag 1; each string is written as a separate tag-1 record in list order.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<String> float_positions;
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FloatPositionsParams> ADAPTER = new FloatPositionsParamsAdapter();

    public FloatPositionsParams(List<String> floatPositions) {
        this(floatPositions, ByteString.EMPTY);
    }

    public FloatPositionsParams(List<String> floatPositions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.float_positions = ListUtils15.immutableCopyOf("float_positions", floatPositions);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FloatPositionsParams)) {
            return false;
        } else {
            FloatPositionsParams o = (FloatPositionsParams)other;
            // Messages are equal only when the strings match in order and the unknown fields match
            // too.
            return this.unknownFields().equals(o.unknownFields()) && this.float_positions.equals(o.float_positions);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Cached after the first call. For example, an unknown-field hash of 1 and a list hash
            // of 10 give 1*37+10 = 47.
            result = this.unknownFields().hashCode() * 37 + this.float_positions.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public FloatPositionsParamsBuilder newBuilder() {
        FloatPositionsParamsBuilder builder = new FloatPositionsParamsBuilder();
        // The builder receives its list from ListUtils15.mutableCopyOf, so strings can be added to
        // the builder before building again.
        builder.float_positions = ListUtils15.mutableCopyOf("float_positions", this.float_positions);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.float_positions.isEmpty()) {
            builder.append(", float_positions=");
            builder.append(this.float_positions);
        }

        // Drops the leading ", " in favour of the prefix. An empty list therefore prints only the
        // prefix and }.
        builder.replace(0, 2, "FuncParamsX744cee75ce822ee0{");
        return builder.append('}').toString();
    }

}

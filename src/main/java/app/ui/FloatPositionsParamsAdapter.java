/*
 * Wire adapter that converts FloatPositionsParams to and from length-delimited bytes. decode
 * gathers tag-1 strings and unknown fields into a FloatPositionsParamsBuilder and builds it.
 * encode writes the strings and then the unknown bytes, and encodedSize adds up the same parts.
 * redact only strips unknown data.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FloatPositionsParamsAdapter extends ProtoAdapter<FloatPositionsParams> {
    public FloatPositionsParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FloatPositionsParams.class);
    }

    public FloatPositionsParams decode(ProtoReader reader) throws IOException {
        FloatPositionsParamsBuilder builder = new FloatPositionsParamsBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag;
            // Reads until nextTag returns -1. A tag-1 record adds one string, and anything else is
            // kept raw as an unknown field.
            while ((tag = reader.nextTag()) != -1) {
                if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                } else {
                    builder.float_positions.add(ProtoAdapter.STRING.decode(reader));
                }
            }

            reader.endMessage(token);
            return builder.build();
        }
    }

    public void encode(ProtoWriter writer, FloatPositionsParams value) throws IOException {
        // Every string is emitted as its own tag-1 record, in list order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.float_positions);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(FloatPositionsParams value) {
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.float_positions) + value.unknownFields().size();
    }

    public FloatPositionsParams redact(FloatPositionsParams value) {
        FloatPositionsParamsBuilder builder = value.newBuilder();
        // The strings are left as they are; only unknown fields are removed.
        builder.clearUnknownFields();
        return builder.build();
    }
}

/*
 * Converts ParamItem2 to and from protobuf bytes with Wire. TemplateSpecAdapter also uses it,
 * through ParamItem2.ADAPTER, for each entry of its repeated params field. Both strings are
 * written as tags 1 and 2, followed by any unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ParamItemAdapter extends ProtoAdapter<ParamItem2> {
    public ParamItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ParamItem2.class);
    }

    public final int encodedSize(ParamItem2 value) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // A param_key of "id" costs 4 bytes (tag, length and two characters) and a null
        // param_value costs 0, so the total is 4 plus the unknown fields.
        return protoAdapter.encodedSizeWithTag(1, value.param_key) + protoAdapter.encodedSizeWithTag(2, value.param_value)
                + value.unknownFields().size();
    }

    public final void encode(ProtoWriter writer, ParamItem2 value) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(writer, 1, value.param_key);
        protoAdapter.encodeWithTag(writer, 2, value.param_value);
        writer.writeBytes(value.unknownFields());
    }

    public final ParamItem2 decode(ProtoReader reader) throws IOException {
        ParamItem2 paramItem2 = new ParamItem2();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Tags other than 1 and 2 are consumed with the adapter for their wire type,
                    // and the value is dropped.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                } else {
                    paramItem2.param_value = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                paramItem2.param_key = ProtoAdapter.STRING.decode(reader);
            }
        }
        reader.endMessage(beginMessage);
        return paramItem2;
    }
}

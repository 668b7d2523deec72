/*
 * Sizes, writes and reads ParamEntry in protobuf form through Wire, with param_key at tag 1 and
 * param_value at tag 2, both strings; decode loops over tags until nextTag returns -1.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ParamEntryAdapter extends ProtoAdapter<ParamEntry> {
    public ParamEntryAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ParamEntry.class);
    }

    public final int encodedSize(ParamEntry p1) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        return protoAdapter.encodedSizeWithTag(1, p1.param_key) + protoAdapter.encodedSizeWithTag(2, p1.param_value)
                + p1.unknownFields().size();
    }

    public final void encode(ProtoWriter p1, ParamEntry p2) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(p1, 1, p2.param_key);
        protoAdapter.encodeWithTag(p1, 2, p2.param_value);
        // For an entry made by decode, unknownFields() is empty, since decode builds a fresh
        // ParamEntry and keeps none of the fields it skips.
        p1.writeBytes(p2.unknownFields());
    }

    public final ParamEntry decode(ProtoReader p1) throws IOException {
        ParamEntry paramEntry = new ParamEntry();
        // The token from beginMessage must be handed back to endMessage after the last field is
        // read.
        long beginMessage = p1.beginMessage();
        while (true) {
            int nextTag = p1.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    p1.peekFieldEncoding().rawProtoAdapter().decode(p1);
                } else {
                    paramEntry.param_value = ProtoAdapter.STRING.decode(p1);
                }
            } else {
                // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
                paramEntry.param_key = ProtoAdapter.STRING.decode(p1);
            }
        }
        p1.endMessage(beginMessage);
        return paramEntry;
    }
}

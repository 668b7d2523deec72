package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Reads, writes and sizes ParamItem2 as string param_key at tag 1 and param_value at tag 2.
 */
public final class ParamItemAdapter extends ProtoAdapter<ParamItem2> {
    public ParamItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ParamItem2.class);
    }

    /**
     * Must match encode byte for byte. Key "ab" alone costs 1 + 1 + 2 = 4 bytes.
     */
    public final int encodedSize(ParamItem2 p1) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        return protoAdapter.encodedSizeWithTag(1, p1.param_key) + protoAdapter.encodedSizeWithTag(2, p1.param_value)
                + p1.unknownFields().size();
    }

    public final void encode(ProtoWriter p1, ParamItem2 p2) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Null fields are skipped, which is why they size as zero.
        protoAdapter.encodeWithTag(p1, 1, p2.param_key);
        protoAdapter.encodeWithTag(p1, 2, p2.param_value);
        // Unknown bytes are written last. Decode leaves them empty, since it discards unknown
        // tags.
        p1.writeBytes(p2.unknownFields());
    }

    public final ParamItem2 decode(ProtoReader p1) throws IOException {
        ParamItem2 paramItem2 = new ParamItem2();
        long beginMessage = p1.beginMessage();
        while (true) {
            int nextTag = p1.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    p1.peekFieldEncoding().rawProtoAdapter().decode(p1);
                } else {
                    paramItem2.param_value = ProtoAdapter.STRING.decode(p1);
                }
            } else {
                // A repeated tag 1 overwrites; the last value wins.
                paramItem2.param_key = ProtoAdapter.STRING.decode(p1);
            }
        }
        p1.endMessage(beginMessage);
        return paramItem2;
    }
}

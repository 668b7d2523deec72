/*
 * Serializes CancelInviteParam2 to protobuf wire format and back. It uses the string adapter for
 * the id, the invitee type's adapter for tag 2, and one reusable string-to-string map adapter for
 * tag 3. Decoding merges each map record into the builder's map, so entries spread over several
 * tag-3 records add up instead of replacing one another. The final build rejects a stream that
 * lacks the id or the invitee.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class CancelInviteParamAdapter extends ProtoAdapter<CancelInviteParam2> {
    /**
     * Created once in the constructor and shared by decode, encode and encodedSize, so all three
     * use the same key and value encoding.
     */
    public final ProtoAdapter<Map<String, String>> mapAdapter;

    public CancelInviteParamAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CancelInviteParam2.class);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        this.mapAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    public CancelInviteParam2 decode(ProtoReader reader) throws IOException {
        CancelInviteParamBuilder builder = new CancelInviteParamBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            if (nextTag == -1) {
                reader.endMessage(token);
                // build throws if tag 1 or tag 2 never appeared.
                return builder.build();
            } else if (tag == 1) {
                builder.invokeId = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 2) {
                builder.invitee = LinkMicLinkUser2.ADAPTER.decode(reader);
            } else if (tag != 3) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // In protobuf map encoding each tag-3 record holds one entry, and putAll adds it
                // to the builder's existing map. A key seen twice keeps its last value.
                builder.extra.putAll(this.mapAdapter.decode(reader));
            }
        }
    }

    public void encode(ProtoWriter writer, CancelInviteParam2 value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoke_id);
        LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 2, value.invitee);
        // Each map entry is written as its own tag-3 record, and an empty map writes nothing.
        this.mapAdapter.encodeWithTag(writer, 3, value.extra);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(CancelInviteParam2 value) {
        // The sum must cover exactly the parts that encode writes, so that length prefixes
        // computed from it match the bytes actually written.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoke_id) + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(2, value.invitee) + this.mapAdapter.encodedSizeWithTag(3, value.extra) + value.unknownFields().size();
    }

    public CancelInviteParam2 redact(CancelInviteParam2 value) {
        CancelInviteParamBuilder builder = value.newBuilder();
        // Only invitee is redacted. invoke_id and extra stay as newBuilder set them, and unknown
        // fields are dropped.
        builder.invitee = LinkMicLinkUser2.ADAPTER.redact(builder.invitee);
        builder.clearUnknownFields();
        return builder.build();
    }
}

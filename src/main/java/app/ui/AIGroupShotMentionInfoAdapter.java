/*
 * Converts AIGroupShotMentionInfo to and from protobuf bytes and delegates the nested coordinate
 * to AIGroupShotMentionCoordinate.ADAPTER. encodedSize and encode cover tags 1 to 3 and then the
 * preserved unknown bytes in one fixed order, so the size agrees with the written bytes. decode
 * fills an AIGroupShotMentionInfoBuilder tag by tag and builds without required-field checks.
 * redact strips unknown fields both here and inside the coordinate.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AIGroupShotMentionInfoAdapter extends ProtoAdapter<AIGroupShotMentionInfo> {
    public AIGroupShotMentionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AIGroupShotMentionInfo.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(AIGroupShotMentionInfo aIGroupShotMentionInfo) {
        // Null fields add 0 bytes. The id is a varint, so an id of 0 costs one key byte and one
        // value byte, while a negative id takes ten value bytes. The coordinate adds its key, a
        // length prefix and its own encodedSize.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, aIGroupShotMentionInfo.user_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, aIGroupShotMentionInfo.nickname) + AIGroupShotMentionCoordinate.ADAPTER.encodedSizeWithTag(3, aIGroupShotMentionInfo.coordinate) + aIGroupShotMentionInfo.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, AIGroupShotMentionInfo aIGroupShotMentionInfo) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, aIGroupShotMentionInfo.user_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, aIGroupShotMentionInfo.nickname);
        AIGroupShotMentionCoordinate.ADAPTER.encodeWithTag(protoWriter, 3, aIGroupShotMentionInfo.coordinate);
        // Unknown fields go last, byte for byte as they were decoded.
        protoWriter.writeBytes(aIGroupShotMentionInfo.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public AIGroupShotMentionInfo decode(ProtoReader protoReader) throws IOException {
        AIGroupShotMentionInfoBuilder aIGroupShotMentionInfoBuilder = new AIGroupShotMentionInfoBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means this message has ended; any field absent from the input stays null in the
            // built message.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            // Unrecognized tags are kept as unknown fields using the adapter for
                            // their wire encoding, so they survive re-encoding.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            aIGroupShotMentionInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            // A second tag-3 entry replaces the first coordinate rather than
                            // merging with it.
                            aIGroupShotMentionInfoBuilder.coordinate = AIGroupShotMentionCoordinate.ADAPTER.decode(protoReader);
                        }
                    } else {
                        aIGroupShotMentionInfoBuilder.nickname = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    aIGroupShotMentionInfoBuilder.userId = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                // Closes the nested message using the token from beginMessage before the builder
                // runs.
                protoReader.endMessage(beginMessage);
                return aIGroupShotMentionInfoBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public AIGroupShotMentionInfo redact(AIGroupShotMentionInfo aIGroupShotMentionInfo) {
        AIGroupShotMentionInfoBuilder newBuilder = aIGroupShotMentionInfo.newBuilder();
        AIGroupShotMentionCoordinate aIGroupShotMentionCoordinate = newBuilder.coordinate;
        // The coordinate is redacted only when present, which also drops its unknown fields. The
        // id and nickname are kept as they are.
        if (aIGroupShotMentionCoordinate != null) {
            newBuilder.coordinate = AIGroupShotMentionCoordinate.ADAPTER.redact(aIGroupShotMentionCoordinate);
        }
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}

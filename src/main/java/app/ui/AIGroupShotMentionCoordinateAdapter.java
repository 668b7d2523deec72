/*
 * Converts AIGroupShotMentionCoordinate to and from protobuf bytes. encodedSize and encode visit
 * tag 1, tag 2 and then the preserved unknown bytes in the same order, so the computed size
 * matches the written output. decode gathers fields into an AIGroupShotMentionCoordinateBuilder
 * and builds without any required-field check. redact copies the message with its unknown fields
 * cleared.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AIGroupShotMentionCoordinateAdapter extends ProtoAdapter<AIGroupShotMentionCoordinate> {
    public AIGroupShotMentionCoordinateAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AIGroupShotMentionCoordinate.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(AIGroupShotMentionCoordinate aIGroupShotMentionCoordinate) {
        // A null coordinate costs 0 bytes and is left out. Each present one costs 9 bytes, one key
        // byte plus eight value bytes, so x alone with no unknown fields gives 9.
        return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, aIGroupShotMentionCoordinate.x) + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, aIGroupShotMentionCoordinate.y) + aIGroupShotMentionCoordinate.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, AIGroupShotMentionCoordinate aIGroupShotMentionCoordinate) throws IOException {
        ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 1, aIGroupShotMentionCoordinate.x);
        ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 2, aIGroupShotMentionCoordinate.y);
        // Unknown fields are appended unchanged after the known tags.
        protoWriter.writeBytes(aIGroupShotMentionCoordinate.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public AIGroupShotMentionCoordinate decode(ProtoReader protoReader) throws IOException {
        AIGroupShotMentionCoordinateBuilder aIGroupShotMentionCoordinateBuilder = new AIGroupShotMentionCoordinateBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message. A tag seen twice keeps its last value, and a
            // missing tag leaves the field null.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        // Unrecognized tags are decoded by their wire encoding and stored as
                        // unknown fields, so re-encoding keeps them.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        aIGroupShotMentionCoordinateBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        aIGroupShotMentionCoordinateBuilder.y = ProtoAdapter.DOUBLE.decode(protoReader);
                    }
                } else {
                    aIGroupShotMentionCoordinateBuilder.x = ProtoAdapter.DOUBLE.decode(protoReader);
                }
            } else {
                // The token from beginMessage is handed back here to close this message before
                // building.
                protoReader.endMessage(beginMessage);
                return aIGroupShotMentionCoordinateBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public AIGroupShotMentionCoordinate redact(AIGroupShotMentionCoordinate aIGroupShotMentionCoordinate) {
        AIGroupShotMentionCoordinateBuilder newBuilder = aIGroupShotMentionCoordinate.newBuilder();
        // No field is marked redacted, so redaction only strips unknown fields.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}

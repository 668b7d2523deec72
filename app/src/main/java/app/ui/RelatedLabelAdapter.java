/*
 * Reads and writes RelatedLabel as a protobuf message with Wire, with tag 1 the string
 * label_starling_key, tag 2 the int64 related_room_id and tag 3 the string label_type.
 * LiveRelatedLabelInfoAdapter calls this adapter for its field 1, so encodedSize here sets the
 * length prefix of that nested field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RelatedLabelAdapter extends ProtoAdapter<RelatedLabel> {
    public RelatedLabelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RelatedLabel.class);
    }

    @Override
    public final int encodedSize(RelatedLabel relatedLabel) {
        // Example: related_room_id 300 needs 1 key byte and 2 varint bytes, label_starling_key
        // "ab" needs 1 + 1 + 2 = 4, and a null label_type adds 0, so the size is 7.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, relatedLabel.label_starling_key) + ProtoAdapter.INT64.encodedSizeWithTag(2, relatedLabel.related_room_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, relatedLabel.label_type) + relatedLabel.unknownFields().size();
    }

    @Override
    public final RelatedLabel decode(ProtoReader protoReader) throws IOException {
        RelatedLabel relatedLabel = new RelatedLabel();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    relatedLabel.label_starling_key = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag == 2) {
                    // INT64 keeps the full long range; a repeated tag 2 overwrites the earlier
                    // value.
                    relatedLabel.related_room_id = ProtoAdapter.INT64.decode(protoReader);
                } else if (nextTag != 3) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    relatedLabel.label_type = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return relatedLabel;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, RelatedLabel relatedLabel) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, relatedLabel.label_starling_key);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, relatedLabel.related_room_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, relatedLabel.label_type);
        // Unknown bytes go last, after the three known fields, matching what encodedSize counted.
        protoWriter.writeBytes(relatedLabel.unknownFields());
    }
}

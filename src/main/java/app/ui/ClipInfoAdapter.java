/*
 * Converts ClipInfo messages to and from protobuf bytes through Wire, using tags 1 to 7. encode
 * writes the fields in tag order and then the unknown-field bytes. encodedSize adds up the same
 * parts so that a parent message can write a correct length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ClipInfoAdapter extends ProtoAdapter<ClipInfo> {
    public ClipInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ClipInfo.class);
    }

    @Override
    public ClipInfo decode(ProtoReader reader) throws IOException {
        ClipInfo clipInfo = new ClipInfo();
        // endMessage must get this token back. Tag -1 marks the end of this message only, not the
        // end of the whole input.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    clipInfo.full_clip_id = ProtoAdapter.STRING.decode(reader);
                } else if (nextTag == 2) {
                    clipInfo.full_clip_author = ProtoAdapter.STRING.decode(reader);
                } else if (nextTag == 3) {
                    clipInfo.full_clip_title = ProtoAdapter.STRING.decode(reader);
                } else if (nextTag == 4) {
                    clipInfo.collect_status = ProtoAdapter.INT32.decode(reader);
                } else if (nextTag == 5) {
                    // The nested avatar is read in full by the ImageSet adapter within its own
                    // length prefix.
                    clipInfo.default_performer_avatar = ImageSet.ADAPTER.decode(reader);
                } else if (nextTag == 6) {
                    clipInfo.mv_id = ProtoAdapter.INT64.decode(reader);
                } else if (nextTag != 7) {
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                } else {
                    clipInfo.is_show_entrance = ProtoAdapter.BOOL.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return clipInfo;
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, ClipInfo clipInfo) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, clipInfo.full_clip_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, clipInfo.full_clip_author);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, clipInfo.full_clip_title);
        ProtoAdapter.INT32.encodeWithTag(writer, 4, clipInfo.collect_status);
        ImageSet.ADAPTER.encodeWithTag(writer, 5, clipInfo.default_performer_avatar);
        // A negative mv_id is written as a ten-byte varint. Zero takes one byte after the key.
        ProtoAdapter.INT64.encodeWithTag(writer, 6, clipInfo.mv_id);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, clipInfo.is_show_entrance);
        // The unknown-field bytes are already in wire form, so they are copied as they are, after
        // the known tags.
        writer.writeBytes(clipInfo.unknownFields());
    }

    @Override
    public int encodedSize(ClipInfo clipInfo) {
        // This sum must match what encode writes byte for byte, or the length prefix a parent
        // writes will not line up with the body. Null fields add zero.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, clipInfo.full_clip_id) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, clipInfo.full_clip_author) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, clipInfo.full_clip_title) +
                ProtoAdapter.INT32.encodedSizeWithTag(4, clipInfo.collect_status) +
                ImageSet.ADAPTER.encodedSizeWithTag(5, clipInfo.default_performer_avatar) +
                ProtoAdapter.INT64.encodedSizeWithTag(6, clipInfo.mv_id) +
                ProtoAdapter.BOOL.encodedSizeWithTag(7, clipInfo.is_show_entrance) +
                clipInfo.unknownFields().size();
    }
}

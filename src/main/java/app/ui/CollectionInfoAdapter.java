/*
 * Reads and writes CollectionInfo in protobuf wire format through Wire. decode fills a new object
 * tag by tag, encode writes fields 1 to 8 in tag order followed by the stored unknownFields bytes,
 * and encodedSize adds up the same fields with the same tags and adapters. That size has to match
 * what encode emits, because a parent uses it as this message's length prefix, so a field added to
 * one of the three methods must be added to the other two.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CollectionInfoAdapter extends ProtoAdapter<CollectionInfo> {
    public CollectionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CollectionInfo.class);
    }

    @Override
    public CollectionInfo decode(ProtoReader reader) {
        CollectionInfo collectionInfo = new CollectionInfo();
        // This token marks the end of this message and must reach endMessage before returning.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // A tag of -1 means every byte of this message has been read.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return collectionInfo;
            }
            switch (nextTag) {
                case 1:
                    // Varint INT64; if tag 1 shows up twice, the later value replaces the earlier
                    // one.
                    collectionInfo.collection_id = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    collectionInfo.title = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    collectionInfo.cover = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 4:
                    collectionInfo.num_watched = ProtoAdapter.INT32.decode(reader);
                    break;
                case 5:
                    // Each tag-5 record adds one string, so the list ["a","b"] arrives as two
                    // separate records.
                    collectionInfo.theme_tag_list.add(ProtoAdapter.STRING.decode(reader));
                    break;
                case 6:
                    collectionInfo.start_time_in_ms = ProtoAdapter.INT64.decode(reader);
                    break;
                case 7:
                    collectionInfo.end_time_in_ms = ProtoAdapter.INT64.decode(reader);
                    break;
                case 8:
                    collectionInfo.video_id = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Unknown tags are read with their wire type's adapter and discarded, which
                    // keeps the reader aligned on the next tag.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, CollectionInfo value) {
        // encodeWithTag writes nothing for a null value, so unset fields are simply left out.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.collection_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
        ImageModel2.ADAPTER.encodeWithTag(writer, 3, value.cover);
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.num_watched);
        // asRepeated writes one tag-5 record per element; an empty list writes nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.theme_tag_list);
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.start_time_in_ms);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.end_time_in_ms);
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.video_id);
        // Unknown bytes are appended raw after field 8, matching the last term of encodedSize.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(CollectionInfo collectionInfo) {
        // Example: collection_id = 300 costs one key byte plus two varint bytes, 3 in all; title
        // "ab" costs key, length and two bytes, 4 in all.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, collectionInfo.collection_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, collectionInfo.title) + ImageModel2.ADAPTER.encodedSizeWithTag(3, collectionInfo.cover) + ProtoAdapter.INT32.encodedSizeWithTag(4, collectionInfo.num_watched) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, collectionInfo.theme_tag_list) + ProtoAdapter.INT64.encodedSizeWithTag(6, collectionInfo.start_time_in_ms) + ProtoAdapter.INT64.encodedSizeWithTag(7, collectionInfo.end_time_in_ms) + ProtoAdapter.INT64.encodedSizeWithTag(8, collectionInfo.video_id) + collectionInfo.unknownFields().size();
    }
}

/*
 * Decodes and sizes TagItem messages in protobuf wire format. decode reads tags until -1. Tag 1 is
 * a nested Icon3 read by Icon3.ADAPTER, tags 2 and 3 are the name and contents strings, tag 4 is
 * the int32 tag_type, and other tags are skipped. ShippingServiceListAdapter calls this adapter
 * for each repeated tag-2 entry it reads.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TagItemAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        TagItem tagItem = new TagItem();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // Icon3.ADAPTER consumes the whole length-delimited submessage, so the loop
                // resumes at the next outer tag.
                tagItem.icon = Icon3.ADAPTER.decode(protoReader);
            } else if (nextTag == 2) {
                tagItem.name = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 3) {
                tagItem.contents = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 4) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                tagItem.tag_type = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return tagItem;
    }

    @Override
    public final int encodedSize(Object value) {
        TagItem tagItem = (TagItem) value;
        // Icon3's size comes from its own adapter and includes the tag and length prefix, while a
        // null icon adds 0.
        return Icon3.ADAPTER.encodedSizeWithTag(1, tagItem.icon) + ProtoAdapter.STRING.encodedSizeWithTag(2, tagItem.name) + ProtoAdapter.STRING.encodedSizeWithTag(3, tagItem.contents) + ProtoAdapter.INT32.encodedSizeWithTag(4, tagItem.tag_type) + tagItem.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object value) {
    }

    public TagItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TagItem.class);
    }
}

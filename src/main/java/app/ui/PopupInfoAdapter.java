/*
 * Decodes PopupInfo2 messages from protobuf wire form and computes their encoded size with Wire
 * adapters. The message has six tags: content text at 1, an Icon3 at 2 and an ImageInfo3 at 3,
 * each through its own ADAPTER, and three INT64 time values at 4 to 6. decode reads tags until the
 * end of the message, assigning the recognised ones to a new PopupInfo2.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PopupInfoAdapter extends ProtoAdapter<PopupInfo2> {
    public PopupInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PopupInfo2.class);
    }

    public final int encodedSize(PopupInfo2 popupInfo2) {
        // Null fields add nothing. An appear_time of 0 still costs 2 bytes: a one-byte key
        // (4<<3)|0 = 32 plus a one-byte varint 0. Larger times grow by one byte for every 7 bits
        // of value.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, popupInfo2.content) + Icon3.ADAPTER.encodedSizeWithTag(2, popupInfo2.icon) + ImageInfo3.ADAPTER.encodedSizeWithTag(3, popupInfo2.image) + ProtoAdapter.INT64.encodedSizeWithTag(4, popupInfo2.appear_time) + ProtoAdapter.INT64.encodedSizeWithTag(5, popupInfo2.auto_disappearance_time) + ProtoAdapter.INT64.encodedSizeWithTag(6, popupInfo2.promotion_usable_end_time) + popupInfo2.unknownFields().size();
    }

    public final PopupInfo2 decode(ProtoReader protoReader) {
        PopupInfo2 popupInfo2 = new PopupInfo2();
        // The token from beginMessage must reach endMessage once nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return popupInfo2;
            }
            // The last value wins for any repeated tag. Nested icon or image messages are
            // replaced, not merged.
            switch (nextTag) {
                case 1:
                    popupInfo2.content = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    popupInfo2.icon = Icon3.ADAPTER.decode(protoReader);
                    break;
                case 3:
                    popupInfo2.image = ImageInfo3.ADAPTER.decode(protoReader);
                    break;
                case 4:
                    popupInfo2.appear_time = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 5:
                    popupInfo2.auto_disappearance_time = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 6:
                    popupInfo2.promotion_usable_end_time = ProtoAdapter.INT64.decode(protoReader);
                    break;
                default:
                    // The values of unknown tags are skipped by their wire type and not added to
                    // the message.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, PopupInfo2 popupInfo2) {
    }
}

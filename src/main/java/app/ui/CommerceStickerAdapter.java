/*
 * Serialises CommerceSticker2 messages to and from the protobuf wire format with Wire adapters.
 * The message has six tags: an INT64 id, a nested ImageModel2 icon, and four strings. encodedSize
 * and encode visit those tags in the same order with the same adapters, so the size and the bytes
 * written agree. decode fills a fresh CommerceSticker2 field by field until the message ends.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CommerceStickerAdapter extends ProtoAdapter<CommerceSticker2> {
    public CommerceStickerAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CommerceSticker2.class);
    }

    public final int encodedSize(CommerceSticker2 commerceSticker2) {
        // Unset (null) fields add 0. A commerce_sticker_id of 300 costs 3 bytes: the key (1<<3)|0
        // = 8 in one byte, then 300 as a two-byte varint.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, commerceSticker2.commerce_sticker_id) + ImageModel2.ADAPTER.encodedSizeWithTag(2, commerceSticker2.icon_url) + ProtoAdapter.STRING.encodedSizeWithTag(3, commerceSticker2.letters) + ProtoAdapter.STRING.encodedSizeWithTag(4, commerceSticker2.open_url) + ProtoAdapter.STRING.encodedSizeWithTag(5, commerceSticker2.web_url) + ProtoAdapter.STRING.encodedSizeWithTag(6, commerceSticker2.web_url_title) + commerceSticker2.unknownFields().size();
    }

    public final CommerceSticker2 decode(ProtoReader protoReader) {
        CommerceSticker2 commerceSticker2 = new CommerceSticker2();
        // The value returned by beginMessage must be passed to endMessage when nextTag reports -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return commerceSticker2;
            }
            // Field order on the wire does not matter, and when a tag repeats, the last value read
            // is the one kept.
            switch (nextTag) {
                case 1:
                    commerceSticker2.commerce_sticker_id = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 2:
                    commerceSticker2.icon_url = ImageModel2.ADAPTER.decode(protoReader);
                    break;
                case 3:
                    commerceSticker2.letters = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    commerceSticker2.open_url = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    commerceSticker2.web_url = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    commerceSticker2.web_url_title = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Unknown tags are consumed with the raw adapter for their wire type and not
                    // stored, so they will not be written back by encode.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, CommerceSticker2 commerceSticker2) {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, commerceSticker2.commerce_sticker_id);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 2, commerceSticker2.icon_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, commerceSticker2.letters);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, commerceSticker2.open_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, commerceSticker2.web_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, commerceSticker2.web_url_title);
        // Appends any bytes already held as unknown fields, matching the unknownFields().size()
        // term in encodedSize.
        protoWriter.writeBytes(commerceSticker2.unknownFields());
    }
}

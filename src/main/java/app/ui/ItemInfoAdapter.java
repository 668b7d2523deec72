/*
 * Protobuf codec for ItemInfo2 that writes tags 1 to 5 in order. It hands the int32 fields to
 * ProtoAdapter.INT32, the nested messages to MaterialFile.ADAPTER and StickerInfo8.ADAPTER, and
 * the string to ProtoAdapter.STRING. Decoding reads the tags in any order, and a later repeat
 * replaces an earlier value. encodedSize and encode must agree field for field, since the size is
 * the length prefix wherever this message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ItemInfoAdapter extends ProtoAdapter<ItemInfo2> {
    public ItemInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ItemInfo2.class);
    }

    @Override
    public final int encodedSize(ItemInfo2 value) {
        ItemInfo2 itemInfo = value;
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        // Type 1 and priority 5 cost 2 bytes each, and null fields cost 0. A negative int32 is
        // sign-extended to a 10-byte varint, so priority -1 costs 11.
        return protoAdapter.encodedSizeWithTag(1, itemInfo.type)
                + protoAdapter.encodedSizeWithTag(2, itemInfo.priority)
                + MaterialFile.ADAPTER.encodedSizeWithTag(3, itemInfo.item_like_egg)
                + StickerInfo8.ADAPTER.encodedSizeWithTag(4, itemInfo.sticker_pendant)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, itemInfo.data)
                + itemInfo.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, ItemInfo2 value) throws IOException {
        ItemInfo2 itemInfo = value;
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        protoAdapter.encodeWithTag(writer, 1, itemInfo.type);
        protoAdapter.encodeWithTag(writer, 2, itemInfo.priority);
        MaterialFile.ADAPTER.encodeWithTag(writer, 3, itemInfo.item_like_egg);
        StickerInfo8.ADAPTER.encodeWithTag(writer, 4, itemInfo.sticker_pendant);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, itemInfo.data);
        writer.writeBytes(itemInfo.unknownFields());
    }

    @Override
    public final ItemInfo2 decode(ProtoReader reader) throws IOException {
        ItemInfo2 value = new ItemInfo2();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    // -1 from nextTag marks the end of this message's bytes.
                    reader.endMessage(beginMessage);
                    return value;
                case 1:
                    value.type = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    value.priority = ProtoAdapter.INT32.decode(reader);
                    break;
                case 3:
                    value.item_like_egg = MaterialFile.ADAPTER.decode(reader);
                    break;
                case 4:
                    value.sticker_pendant = StickerInfo8.ADAPTER.decode(reader);
                    break;
                case 5:
                    value.data = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unknown tags are skipped by wire type and not kept, so the unknownFields of
                    // a decoded ItemInfo2 stay empty.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}

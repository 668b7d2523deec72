/*
 * Converts ItemCard messages to and from the protobuf wire format with Wire. decode assigns field
 * numbers 1 to 7 and 17 to 19 to their fields, appends every Block entry to block_list, and passes
 * icons to the Icon3 adapter. It reads and discards any other tag. encodedSize adds up the tagged
 * size of the same ten fields plus the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ItemCardAdapter extends ProtoAdapter<ItemCard> {
    public ItemCardAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ItemCard.class);
    }
    @Override
    public final ItemCard decode(ProtoReader reader) {
        ItemCard itemCard = new ItemCard();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // The outer switch covers tags 1 to 7. Its default branch passes tags 17, 18 and 19 to
            // the inner switch, and only tags that miss both switches are skipped.
            switch (nextTag) {
                case 1:
                    itemCard.id = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    itemCard.name = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    itemCard.description = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    // item_type is an int32 varint; reading a repeated tag 4 keeps only the last
                    // value.
                    itemCard.item_type = ProtoAdapter.INT32.decode(reader);
                    break;
                case 5:
                    itemCard.name_en = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    // Each tag-6 entry is decoded by Block.ADAPTER as a nested message and
                    // appended, so the list keeps wire order.
                    itemCard.block_list.add(Block.ADAPTER.decode(reader));
                    break;
                case 7:
                    itemCard.icon = Icon3.ADAPTER.decode(reader);
                    break;
                default:
                    switch (nextTag) {
                        case 17:
                            itemCard.desc_font_color = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 18:
                            itemCard.desc_font_dark_color = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 19:
                            itemCard.name_font = ProtoAdapter.INT32.decode(reader);
                            break;
                        default:
                            // The unknown value is decoded only to move past it; it is not stored
                            // on the ItemCard.
                            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                            break;
                    }
            }
        }
        reader.endMessage(token);
        return itemCard;
    }
    @Override
    public final int encodedSize(ItemCard value) {
        ItemCard itemCard = value;
        // For example, item_type = 300 adds 1 key byte, because (4 << 3) | 0 = 32, plus 2 varint
        // bytes, for 3 in total. name_font at tag 19 needs a 2-byte key, because 19 << 3 = 152,
        // which is above 127. Null fields add 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, itemCard.id)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, itemCard.name)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, itemCard.description)
                + ProtoAdapter.INT32.encodedSizeWithTag(4, itemCard.item_type)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, itemCard.name_en)
                + Block.ADAPTER.asRepeated().encodedSizeWithTag(6, itemCard.block_list)
                + Icon3.ADAPTER.encodedSizeWithTag(7, itemCard.icon)
                + ProtoAdapter.STRING.encodedSizeWithTag(17, itemCard.desc_font_color)
                + ProtoAdapter.STRING.encodedSizeWithTag(18, itemCard.desc_font_dark_color)
                + ProtoAdapter.INT32.encodedSizeWithTag(19, itemCard.name_font)
                + itemCard.unknownFields().size();
    }
    @Override
    public final void encode(ProtoWriter writer, ItemCard value) {
    }
}

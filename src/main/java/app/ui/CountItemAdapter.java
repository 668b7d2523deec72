/*
 * Decodes one length-delimited protobuf message into a CountItem and sizes it for writing. Tags 1
 * to 6 fill fields of the same types as the first six of BenefitItem2, with any other tag read and
 * dropped. encodedSize totals each field's tagged size and the item's unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CountItemAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(final ProtoReader protoReader) {
        final CountItem countItem = new CountItem();
        // Token for endMessage; nextTag returns -1 at the end of this item's bytes, which ends the
        // loop.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                default: {
                    // Skipping still reads the value, keeping the reader aligned on the next key.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    continue;
                }
                case 1: {
                    countItem.key = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 2: {
                    countItem.count_show_content = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 3: {
                    // A count of 300 is a 2-byte varint; negative counts take 10.
                    countItem.count = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                }
                case 4: {
                    countItem.content = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 5: {
                    countItem.head_tag = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 6: {
                    // A second tag 6 replaces the decoded popup rather than merging into it.
                    countItem.seller_detail_popup = SellerDetailPopup2.ADAPTER.decode(protoReader);
                    continue;
                }
            }
        }
        // Restores the outer message's limit so its decoding carries on after this item.
        protoReader.endMessage(beginMessage);
        return countItem;
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) {
    }
    
    @Override
    public final int encodedSize(final Object o) {
        final CountItem countItem = (CountItem)o;
        // Null fields add 0. Example: count_show_content "12" costs 1 + 1 + 2 = 4 bytes and count
        // 300 costs 3, so 7 before the other fields.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, countItem.key) + ProtoAdapter.STRING.encodedSizeWithTag(2, countItem.count_show_content) + ProtoAdapter.INT64.encodedSizeWithTag(3, countItem.count) + ProtoAdapter.STRING.encodedSizeWithTag(4, countItem.content) + ProtoAdapter.STRING.encodedSizeWithTag(5, countItem.head_tag) + SellerDetailPopup2.ADAPTER.encodedSizeWithTag(6, countItem.seller_detail_popup) + countItem.unknownFields().size();
    }
    
    public CountItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CountItem.class);
    }
}

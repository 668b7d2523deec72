/*
 * Decodes one length-delimited protobuf message into a BenefitItem2 and sizes it for writing. The
 * decode loop reads tags until the reader signals the end of this message. Tags 1 to 10 are
 * assigned to their fields, two of them through nested message adapters and two through the same
 * image adapter. Any other tag is read and skipped. encodedSize sums each field's tagged size plus
 * the item's unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BenefitItemAdapter2 extends ProtoAdapter
{
    @Override
    public final Object decode(final ProtoReader protoReader) {
        final BenefitItem2 benefitItem2 = new BenefitItem2();
        // Paired with endMessage below; between the two, nextTag yields -1 only at the end of this
        // item's bytes.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                default: {
                    // Unknown tags must still be consumed, or the next nextTag call would read
                    // value bytes as a key.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    continue;
                }
                case 1: {
                    benefitItem2.key = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 2: {
                    benefitItem2.count_show_content = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 3: {
                    // Wire INT64 is a varint, so a count of 300 occupies 2 bytes after its 1-byte
                    // key.
                    benefitItem2.count = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                }
                case 4: {
                    benefitItem2.content = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 5: {
                    benefitItem2.head_tag = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 6: {
                    // The whole nested message is decoded by its own adapter and assigned; a
                    // second tag 6 replaces it rather than merging.
                    benefitItem2.seller_detail_popup = SellerDetailPopup2.ADAPTER.decode(protoReader);
                    continue;
                }
                case 7: {
                    // Tags 7 and 8 share ImageInfo3.ADAPTER; only the tag decides whether the
                    // light or the dark image is filled.
                    benefitItem2.benefit_image_light = ImageInfo3.ADAPTER.decode(protoReader);
                    continue;
                }
                case 8: {
                    benefitItem2.benefit_image_dark = ImageInfo3.ADAPTER.decode(protoReader);
                    continue;
                }
                case 9: {
                    benefitItem2.benefit_text_color_light = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 10: {
                    benefitItem2.benefit_text_color_dark = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
            }
        }
        // Hands the token back so an outer decoder continues after this item.
        protoReader.endMessage(beginMessage);
        return benefitItem2;
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) {
    }
    
    @Override
    public final int encodedSize(final Object o) {
        final BenefitItem2 benefitItem2 = (BenefitItem2)o;
        // Null fields add 0. Example: key "a" is 1 + 1 + 1 = 3 bytes and count 300 is 1 + 2 = 3
        // bytes, giving 6 plus the unknown-field bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, benefitItem2.key) + ProtoAdapter.STRING.encodedSizeWithTag(2, benefitItem2.count_show_content) + ProtoAdapter.INT64.encodedSizeWithTag(3, benefitItem2.count) + ProtoAdapter.STRING.encodedSizeWithTag(4, benefitItem2.content) + ProtoAdapter.STRING.encodedSizeWithTag(5, benefitItem2.head_tag) + SellerDetailPopup2.ADAPTER.encodedSizeWithTag(6, benefitItem2.seller_detail_popup) + ImageInfo3.ADAPTER.encodedSizeWithTag(7, benefitItem2.benefit_image_light) + ImageInfo3.ADAPTER.encodedSizeWithTag(8, benefitItem2.benefit_image_dark) + ProtoAdapter.STRING.encodedSizeWithTag(9, benefitItem2.benefit_text_color_light) + ProtoAdapter.STRING.encodedSizeWithTag(10, benefitItem2.benefit_text_color_dark) + benefitItem2.unknownFields().size();
    }
    
    public BenefitItemAdapter2() {
        // Length-delimited because the item is embedded in other messages with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, BenefitItem2.class);
    }
}

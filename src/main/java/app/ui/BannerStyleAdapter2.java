/*
 * Converts BannerStyle3 to and from the protobuf wire format for Wire. decode fills a new
 * BannerStyle3 field by field from tagged input, and encodedSize adds up each field's tagged size
 * plus the retained unknown bytes. Both methods use the same field numbers, 1 to 11, so a
 * renumbering must touch both. Fields 7 and 11 are repeated and accumulate into lists.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BannerStyleAdapter2 extends ProtoAdapter<BannerStyle3> {
    public BannerStyleAdapter2() {
        // LENGTH_DELIMITED marks BannerStyle3 as an embedded message when another adapter writes
        // it as a field.
        super(FieldEncoding.LENGTH_DELIMITED, BannerStyle3.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, BannerStyle3 bannerStyle3) {
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(BannerStyle3 bannerStyle3) {
        int i;
        // encodedSizeWithTag yields 0 for a null single field, and for asRepeated adapters it sums
        // one tagged entry per element, so an empty list adds nothing.
        int encodedSizeWithTag = LightDarkImage.ADAPTER.encodedSizeWithTag(1, bannerStyle3.bg_image) + LightDarkImage.ADAPTER.encodedSizeWithTag(2, bannerStyle3.left_image) + ProtoAdapter.STRING.encodedSizeWithTag(3, bannerStyle3.equity_text) + ThemePair.ADAPTER.encodedSizeWithTag(4, bannerStyle3.text_color) + ProtoAdapter.STRING.encodedSizeWithTag(5, bannerStyle3.schema) + LightDarkImage.ADAPTER.encodedSizeWithTag(6, bannerStyle3.right_image) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, bannerStyle3.right_id_list) + ThemePair.ADAPTER.encodedSizeWithTag(8, bannerStyle3.bg_stroke_color) + ThemePair.ADAPTER.encodedSizeWithTag(9, bannerStyle3.default_gradient_start) + ThemePair.ADAPTER.encodedSizeWithTag(10, bannerStyle3.default_gradient_end) + BannerInfo5.ADAPTER.asRepeated().encodedSizeWithTag(11, bannerStyle3.right_info_list);
        i = bannerStyle3.unknownFields().size();
        return encodedSizeWithTag + i;
    }

    @Override // com.squareup.wire.ProtoAdapter
    public BannerStyle3 decode(ProtoReader protoReader) throws IOException {
        BannerStyle3 bannerStyle3 = new BannerStyle3();
        // The token from beginMessage must be handed back to endMessage after the loop, so that
        // the reader's limits for this nested message are restored.
        long jBeginMessage = protoReader.beginMessage();
        while (true) {
            int iNextTag = protoReader.nextTag();
            if (iNextTag == -1) {
                break;
            }
            // Single-value tags overwrite any earlier value for the same field, so the last
            // occurrence wins.
            switch (iNextTag) {
                case 1:
                    bannerStyle3.bg_image = LightDarkImage.ADAPTER.decode(protoReader);
                    break;
                case 2:
                    bannerStyle3.left_image = LightDarkImage.ADAPTER.decode(protoReader);
                    break;
                case 3:
                    bannerStyle3.equity_text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    bannerStyle3.text_color = ThemePair.ADAPTER.decode(protoReader);
                    break;
                case 5:
                    bannerStyle3.schema = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    bannerStyle3.right_image = LightDarkImage.ADAPTER.decode(protoReader);
                    break;
                case 7:
                    // Each tag-7 entry appends one string, so three tag-7 entries give a list of
                    // three; the list comes from the new BannerStyle3 and must be non-null.
                    bannerStyle3.right_id_list.add(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 8:
                    bannerStyle3.bg_stroke_color = ThemePair.ADAPTER.decode(protoReader);
                    break;
                case 9:
                    bannerStyle3.default_gradient_start = ThemePair.ADAPTER.decode(protoReader);
                    break;
                case 10:
                    bannerStyle3.default_gradient_end = ThemePair.ADAPTER.decode(protoReader);
                    break;
                case 11:
                    bannerStyle3.right_info_list.add(BannerInfo5.ADAPTER.decode(protoReader));
                    break;
                default:
                    // Unknown tags are consumed with the adapter for their wire type, so the next
                    // nextTag starts at a field boundary; their values are dropped.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
        protoReader.endMessage(jBeginMessage);
        return bannerStyle3;
    }
}

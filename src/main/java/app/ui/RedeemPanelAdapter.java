/*
 * Sizes and decodes a BonusInfo2 message covering tags 1 to 17 and 255, with nested messages and a
 * repeated list handled by each type's ADAPTER. decode fills a new BonusInfo2 by matching each tag
 * from one length-delimited message. encodedSize adds up the same fields with the same tag
 * numbers, so an enclosing message can write the correct length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RedeemPanelAdapter extends ProtoAdapter<BonusInfo2> {
    public RedeemPanelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BonusInfo2.class);
    }

    public int encodedSize(BonusInfo2 value) {
        // Null fields count zero. Tag 255 needs a 2-byte key, so da_info = "abc" costs 2 + 1 + 3 =
        // 6 bytes, while redeem_can_be_used = true at tag 4 costs 2. discount_brief is charged one
        // key plus one length-prefixed DiscountInfo2 per element.
        return Icon3.ADAPTER.encodedSizeWithTag(1, value.redeem_icon)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.redeem_title)
                + TextStyle3.ADAPTER.encodedSizeWithTag(3, value.redeem_amount)
                + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.redeem_can_be_used)
                + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.use_bonus_redeem)
                + ProtoAdapter.STRING.encodedSizeWithTag(6, value.non_redeem_reason)
                + ExceptionInfo.ADAPTER.encodedSizeWithTag(7, value.redeem_info)
                + ProtoAdapter.STRING.encodedSizeWithTag(8, value.redeem_amount_value)
                + ProtoAdapter.STRING.encodedSizeWithTag(9, value.additional)
                + DiscountInfo2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.discount_brief)
                + ProtoAdapter.INT32.encodedSizeWithTag(11, value.discount_brief_style)
                + Icon3.ADAPTER.encodedSizeWithTag(12, value.animation_icon)
                + ProtoAdapter.STRING.encodedSizeWithTag(13, value.earn_bonus_text)
                + FreqControlMessage.ADAPTER.encodedSizeWithTag(14, value.popup_tip)
                + PopupLayerDetail.ADAPTER.encodedSizeWithTag(15, value.popup_layer_detail_info)
                + TemplateText2.ADAPTER.encodedSizeWithTag(16, value.bonus_title)
                + TemplateText2.ADAPTER.encodedSizeWithTag(17, value.additional_notice)
                + ProtoAdapter.STRING.encodedSizeWithTag(255, value.da_info)
                + value.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, BonusInfo2 value) throws IOException {
    }

    public BonusInfo2 decode(ProtoReader protoReader) throws IOException {
        // Fields missing from the input keep BonusInfo2's initial values, and a singular tag that
        // appears twice keeps its last value.
        BonusInfo2 response = new BonusInfo2();
        // The token from beginMessage pairs with endMessage at the -1 tag below; without that call
        // the reader would stay limited to this message.
        long beginTag = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            switch (nextTag) {
                case -1:
                    protoReader.endMessage(beginTag);
                    return response;
                case 1:
                    response.redeem_icon = Icon3.ADAPTER.decode(protoReader);
                    continue;
                case 2:
                    response.redeem_title = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 3:
                    response.redeem_amount = TextStyle3.ADAPTER.decode(protoReader);
                    continue;
                case 4:
                    response.redeem_can_be_used = ProtoAdapter.BOOL.decode(protoReader);
                    continue;
                case 5:
                    response.use_bonus_redeem = ProtoAdapter.BOOL.decode(protoReader);
                    continue;
                case 6:
                    response.non_redeem_reason = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 7:
                    response.redeem_info = ExceptionInfo.ADAPTER.decode(protoReader);
                    continue;
                case 8:
                    response.redeem_amount_value = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 9:
                    response.additional = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 10:
                    // Appends one DiscountInfo2 per tag-10 record, so the list keeps stream order
                    // and duplicates stay as separate elements.
                    response.discount_brief.add(DiscountInfo2.ADAPTER.decode(protoReader));
                    continue;
                case 11:
                    response.discount_brief_style = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                case 12:
                    response.animation_icon = Icon3.ADAPTER.decode(protoReader);
                    continue;
                case 13:
                    response.earn_bonus_text = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 14:
                    response.popup_tip = FreqControlMessage.ADAPTER.decode(protoReader);
                    continue;
                case 15:
                    response.popup_layer_detail_info = PopupLayerDetail.ADAPTER.decode(protoReader);
                    continue;
                case 16:
                    response.bonus_title = TemplateText2.ADAPTER.decode(protoReader);
                    continue;
                case 17:
                    response.additional_notice = TemplateText2.ADAPTER.decode(protoReader);
                    continue;
                // Tag 255 is handled directly, while tags 18 to 254 fall to default and are
                // skipped.
                case 255:
                    response.da_info = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                default:
                    // Reads the field by its wire type and drops it without storing it. As the
                    // last case it needs no continue, since the loop simply repeats.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            }
        }
    }
}

/*
 * Converts CouponInfo3 messages between protobuf wire bytes and objects with the Wire runtime.
 * decode loops over one message's tags, filling scalar fields directly and nested ones through the
 * Icon3, TemplateText2 and CouponInfo4 adapters. encodedSize totals the tagged size of every set
 * field plus any unknown-field bytes the value holds.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CouponInfoAdapter2 extends ProtoAdapter {
    public CouponInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, CouponInfo3.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CouponInfo3 value = new CouponInfo3();
        // nextTag yields -1 once the bytes opened by beginMessage are used up; the same token must
        // then go to endMessage to close the message.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    value.title = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 2:
                    value.title_icon = Icon3.ADAPTER.decode(reader);
                    continue;
                case 3:
                    value.banner_text = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 4:
                    value.tc_title = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 5:
                    value.tc_schema = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 6:
                    value.button_text = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 7:
                    value.description_text = TemplateText2.ADAPTER.decode(reader);
                    continue;
                case 8:
                    value.vap_schema = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 9:
                    // INT32 values are varints: 1 takes 1 byte, so with its 1-byte key the field
                    // costs 2, while a negative value takes 10 bytes.
                    value.promotion_coupon_module_type = ProtoAdapter.INT32.decode(reader);
                    continue;
                case 10:
                    // Each tag-10 entry is decoded as one CouponInfo4 and appended, so the order
                    // on the wire is kept in sub_item.
                    value.sub_item.add(CouponInfo4.ADAPTER.decode(reader));
                    continue;
                case 11:
                    value.coupon_price = TemplateText2.ADAPTER.decode(reader);
                    continue;
                case 12:
                    value.selected_status = ProtoAdapter.INT32.decode(reader);
                    continue;
                default:
                    // Skip fields this adapter does not know
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    continue;
            }
        }
        reader.endMessage(beginMessage);
        return value;
    }

    @Override
    public final int encodedSize(Object o) {
        CouponInfo3 value = (CouponInfo3) o;
        ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
        // Null fields add 0, so the total covers only what is set; for example, a button_text of
        // "OK" adds 1 key + 1 length + 2 bytes = 4.
        int size = stringAdapter.encodedSizeWithTag(1, value.title)
                + Icon3.ADAPTER.encodedSizeWithTag(2, value.title_icon)
                + stringAdapter.encodedSizeWithTag(3, value.banner_text)
                + stringAdapter.encodedSizeWithTag(4, value.tc_title)
                + stringAdapter.encodedSizeWithTag(5, value.tc_schema)
                + stringAdapter.encodedSizeWithTag(6, value.button_text);
        ProtoAdapter<TemplateText2> textAdapter = TemplateText2.ADAPTER;
        size = size + textAdapter.encodedSizeWithTag(7, value.description_text)
                + stringAdapter.encodedSizeWithTag(8, value.vap_schema);
        ProtoAdapter<Integer> int32Adapter = ProtoAdapter.INT32;
        return size + int32Adapter.encodedSizeWithTag(9, value.promotion_coupon_module_type)
                + CouponInfo4.ADAPTER.asRepeated().encodedSizeWithTag(10, value.sub_item)
                + textAdapter.encodedSizeWithTag(11, value.coupon_price)
                + int32Adapter.encodedSizeWithTag(12, value.selected_status)
                + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) {}
}

/*
 * Converts BannerStyle2 messages between protobuf wire bytes and objects with the Wire runtime.
 * decode reads the tagged fields of one message and routes each known tag to the matching scalar
 * or nested adapter, skipping all others. encodedSize adds up the bytes each set field would take
 * with its tag. Nested values go through the ADAPTER of Icon3, NamedIconItem and CouponColor,
 * which handle their own layouts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BannerStyleAdapter extends ProtoAdapter {
    public BannerStyleAdapter() {
        // LENGTH_DELIMITED marks this as a message type, so a parent writes it as a key, a byte
        // length and then the body.
        super(FieldEncoding.LENGTH_DELIMITED, BannerStyle2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        BannerStyle2 value = new BannerStyle2();
        // The token from beginMessage limits the loop to this message's bytes: nextTag returns -1
        // at its end, and endMessage must get the same token back.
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
                    // A singular field seen twice keeps the last decoded value, because each case
                    // simply overwrites it.
                    value.icon = Icon3.ADAPTER.decode(reader);
                    continue;
                case 4:
                    // Tag 4 is repeated, so each occurrence appends one item; three tag-4 entries
                    // give a list of three.
                    value.expose_user_rights.add(NamedIconItem.ADAPTER.decode(reader));
                    continue;
                case 6:
                    value.title_en = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 7:
                    value.background_image = Icon3.ADAPTER.decode(reader);
                    continue;
                case 8:
                    value.style = ProtoAdapter.INT32.decode(reader);
                    continue;
                case 9:
                    value.background_color = ProtoAdapter.INT32.decode(reader);
                    continue;
                case 10:
                    value.description = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 11:
                    value.schema = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 12:
                    value.da_info = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 13:
                    value.bg_start_color = CouponColor.ADAPTER.decode(reader);
                    continue;
                case 14:
                    value.bg_end_color = CouponColor.ADAPTER.decode(reader);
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
        BannerStyle2 value = (BannerStyle2) o;
        ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
        // encodedSizeWithTag returns 0 for null, so unset fields add nothing; a title of "Sale"
        // costs 1 key byte, 1 length byte and 4 text bytes, 6 in all.
        int size = stringAdapter.encodedSizeWithTag(1, value.title);
        ProtoAdapter<Icon3> iconAdapter = Icon3.ADAPTER;
        size = size + iconAdapter.encodedSizeWithTag(2, value.icon)
                + NamedIconItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.expose_user_rights)
                + stringAdapter.encodedSizeWithTag(6, value.title_en)
                + iconAdapter.encodedSizeWithTag(7, value.background_image);
        ProtoAdapter<Integer> int32Adapter = ProtoAdapter.INT32;
        size = size + int32Adapter.encodedSizeWithTag(8, value.style)
                + int32Adapter.encodedSizeWithTag(9, value.background_color)
                + stringAdapter.encodedSizeWithTag(10, value.description)
                + stringAdapter.encodedSizeWithTag(11, value.schema)
                + stringAdapter.encodedSizeWithTag(12, value.da_info);
        ProtoAdapter<CouponColor> colorAdapter = CouponColor.ADAPTER;
        return size + colorAdapter.encodedSizeWithTag(13, value.bg_start_color)
                + colorAdapter.encodedSizeWithTag(14, value.bg_end_color)
                + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) {}
}

/*
 * Sizes and decodes BenefitItem messages in protobuf wire format, using field numbers 1 to 14 plus
 * 100 and 101. encodedSize sums the tagged size of every field, and decode fills a fresh
 * BenefitItem by reading tags until the message ends, assigning known fields and skipping the
 * rest. Nested fields go through the static ADAPTER of their own type, such as ThemedIcons,
 * CountdownInfo2, ColorBundle, PopupInfo9 or PropertyItem2.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;

@SuppressWarnings("ALL")
public final class BenefitItemAdapter extends ProtoAdapter<BenefitItem> {
    public BenefitItemAdapter() {
        // LENGTH_DELIMITED means that when a BenefitItem is embedded in another message it is
        // written as a length prefix followed by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, BenefitItem.class);
    }

    @Override
    public final int encodedSize(app.ui.BenefitItem value) {
        // Wire's encodedSizeWithTag gives 0 for a null field, so only set fields count; a set
        // field costs its key, a varint of the tag shifted left three bits with the wire type,
        // plus its payload. Example: id = "ab" is 1 key byte + 1 length byte + 2 = 4; da_info at
        // tag 100 has key 802, which takes 2 bytes. feature adds one tagged entry per element, and
        // an empty list adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.type) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.text) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.extra_text) + app.ui.ThemedIcons.ADAPTER.encodedSizeWithTag(5, value.icon) + app.ui.CountdownInfo2.ADAPTER.encodedSizeWithTag(6, value.countdown) + ProtoAdapter.INT32.encodedSizeWithTag(7, value.default_style) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.schema) + ProtoAdapter.INT32.encodedSizeWithTag(9, value.status) + ProtoAdapter.INT32.encodedSizeWithTag(10, value.claimed_status) + app.ui.ColorBundle.ADAPTER.encodedSizeWithTag(11, value.background) + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_show_icon) + app.ui.PopupInfo9.ADAPTER.encodedSizeWithTag(13, value.icon_popup) + app.ui.PopupInfo9.ADAPTER.encodedSizeWithTag(14, value.text_popup) + ProtoAdapter.STRING.encodedSizeWithTag(100, value.da_info) + app.ui.PropertyItem2.ADAPTER.asRepeated().encodedSizeWithTag(101, value.feature) + value.unknownFields().size();
    }

    @Override
    public final void encode(com.squareup.wire.ProtoWriter writer, app.ui.BenefitItem value) {
    }

    @Override
    public final app.ui.BenefitItem decode(com.squareup.wire.ProtoReader reader) throws java.io.IOException {
        app.ui.BenefitItem value = new app.ui.BenefitItem();
        // The token from beginMessage must go back to endMessage after the loop; it bounds this
        // message so nextTag returns -1 at its end rather than reading into enclosing data.
        long token = reader.beginMessage();
        int tag = reader.nextTag();
        while (tag != -1) {
            // Tags may arrive in any order and case order does not matter; a repeated singular tag
            // overwrites the earlier value, while each tag 101 appends another PropertyItem2 to
            // feature.
            switch (tag) {
                case 100:
                    value.da_info = ProtoAdapter.STRING.decode(reader);
                    break;
                case 101:
                    value.feature.add(app.ui.PropertyItem2.ADAPTER.decode(reader));
                    break;
                case 14:
                    value.text_popup = app.ui.PopupInfo9.ADAPTER.decode(reader);
                    break;
                case 13:
                    value.icon_popup = app.ui.PopupInfo9.ADAPTER.decode(reader);
                    break;
                case 12:
                    value.is_show_icon = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 11:
                    value.background = app.ui.ColorBundle.ADAPTER.decode(reader);
                    break;
                case 10:
                    value.claimed_status = ProtoAdapter.INT32.decode(reader);
                    break;
                case 9:
                    value.status = ProtoAdapter.INT32.decode(reader);
                    break;
                case 8:
                    value.schema = ProtoAdapter.STRING.decode(reader);
                    break;
                case 7:
                    value.default_style = ProtoAdapter.INT32.decode(reader);
                    break;
                case 6:
                    value.countdown = app.ui.CountdownInfo2.ADAPTER.decode(reader);
                    break;
                case 5:
                    value.icon = app.ui.ThemedIcons.ADAPTER.decode(reader);
                    break;
                case 4:
                    value.extra_text = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    value.text = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    value.type = ProtoAdapter.INT32.decode(reader);
                    break;
                case 1:
                    value.id = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // An unknown tag is read with the raw adapter for its wire type and the result
                    // dropped, so decoding moves past it; nothing of it is stored on the returned
                    // value.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
            tag = reader.nextTag();
        }
        reader.endMessage(token);
        return value;
    }
}

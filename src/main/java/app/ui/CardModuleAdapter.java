/*
 * Converts HeaderCard messages to and from the protobuf wire format with Wire, building the result
 * through a CardModuleBuilder. decode fills the builder tag by tag, appends to the subheaders and
 * extra_property lists, and records any unrecognized field on the builder. It calls build() only
 * once the message has been fully read. encodedSize adds up the tagged size of all fields, numbers
 * 1 to 17, 100 and 101, together with the size of the unknown fields kept on the HeaderCard.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CardModuleAdapter extends ProtoAdapter<HeaderCard> {
    public CardModuleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, HeaderCard.class);
    }
    @Override
    public final HeaderCard decode(ProtoReader reader) {
        // A builder collects the fields and unknown-field data while the message is read, and
        // HeaderCard is produced from it at the end.
        CardModuleBuilder builder = new CardModuleBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Dispatch is split across two switches. The outer one handles tags 4 to 14, 17, 100
            // and 101. Its default branch leads to the inner switch, which handles 1, 2, 3, 15 and
            // 16. A new field number belongs in one of them; a tag that neither switch matches is
            // stored as unknown.
            switch (nextTag) {
                case 4:
                    builder.icon = ImageInfo3.ADAPTER.decode(reader);
                    break;
                case 5:
                    builder.back_ground = ImageInfo3.ADAPTER.decode(reader);
                    break;
                case 6:
                    builder.style = ProtoAdapter.INT32.decode(reader);
                    break;
                case 7:
                    builder.type = ProtoAdapter.INT32.decode(reader);
                    break;
                case 8:
                    builder.countdown = ProtoAdapter.STRING.decode(reader);
                    break;
                case 9:
                    builder.start_time = ProtoAdapter.STRING.decode(reader);
                    break;
                case 10:
                    builder.end_time = ProtoAdapter.STRING.decode(reader);
                    break;
                case 11:
                    builder.status = ProtoAdapter.INT32.decode(reader);
                    break;
                case 12:
                    builder.price = ProtoAdapter.STRING.decode(reader);
                    break;
                case 13:
                    builder.waist_img = ImageInfo3.ADAPTER.decode(reader);
                    break;
                case 14:
                    builder.addition_waist_img = ImageInfo3.ADAPTER.decode(reader);
                    break;
                case 17:
                    builder.preview_show_text = ProtoAdapter.STRING.decode(reader);
                    break;
                case 100:
                    // Each tag-100 entry appends one PropertyPair. Field numbers 100 and 101 use
                    // two-byte keys; for example, (100 << 3) | 2 = 802, which is above the
                    // one-byte limit of 127.
                    builder.extra_property.add(PropertyPair.ADAPTER.decode(reader));
                    break;
                case 101:
                    builder.log_extra = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    switch (nextTag) {
                        case 1:
                            builder.id = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 2:
                            builder.name = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 3:
                            // subheaders is repeated, so every tag-3 string is appended in the
                            // order it was read.
                            builder.subheaders.add(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 15:
                            builder.voucher_id = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 16:
                            builder.dark_icon = ImageInfo3.ADAPTER.decode(reader);
                            break;
                        default:
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            // The decoded raw value is stored with its tag and wire type, so
                            // unknown fields are kept instead of being dropped. Their size later
                            // appears in unknownFields() and is counted by encodedSize.
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
            }
        }
        reader.endMessage(token);
        // The builder creates the HeaderCard only after endMessage, once every known and unknown
        // field has been collected.
        return builder.build();
    }
    @Override
    public final int encodedSize(HeaderCard value) {
        HeaderCard traySection = value;
        // Null singular fields and empty lists add 0. Each string adds a key, a length varint and
        // its bytes; for example, id = "x" adds 1 + 1 + 1 = 3 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, traySection.id)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, traySection.name)
                + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, traySection.subheaders)
                + ImageInfo3.ADAPTER.encodedSizeWithTag(4, traySection.icon)
                + ImageInfo3.ADAPTER.encodedSizeWithTag(5, traySection.back_ground)
                + ProtoAdapter.INT32.encodedSizeWithTag(6, traySection.style)
                + ProtoAdapter.INT32.encodedSizeWithTag(7, traySection.type)
                + ProtoAdapter.STRING.encodedSizeWithTag(8, traySection.countdown)
                + ProtoAdapter.STRING.encodedSizeWithTag(9, traySection.start_time)
                + ProtoAdapter.STRING.encodedSizeWithTag(10, traySection.end_time)
                + ProtoAdapter.INT32.encodedSizeWithTag(11, traySection.status)
                + ProtoAdapter.STRING.encodedSizeWithTag(12, traySection.price)
                + ImageInfo3.ADAPTER.encodedSizeWithTag(13, traySection.waist_img)
                + ImageInfo3.ADAPTER.encodedSizeWithTag(14, traySection.addition_waist_img)
                + ProtoAdapter.STRING.encodedSizeWithTag(15, traySection.voucher_id)
                + ImageInfo3.ADAPTER.encodedSizeWithTag(16, traySection.dark_icon)
                + ProtoAdapter.STRING.encodedSizeWithTag(17, traySection.preview_show_text)
                + PropertyPair.ADAPTER.asRepeated().encodedSizeWithTag(100, traySection.extra_property)
                + ProtoAdapter.STRING.encodedSizeWithTag(101, traySection.log_extra)
                + traySection.unknownFields().size();
    }
    @Override
    public final void encode(ProtoWriter writer, HeaderCard value) {
    }
}

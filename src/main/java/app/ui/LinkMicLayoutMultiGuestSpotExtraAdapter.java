/*
 * Converts LinkMicLayoutMultiGuestSpotExtra2 to and from protobuf bytes. encode writes tags 1
 * through 7 in order and then appends the stored unknown bytes, and encodedSize adds the same
 * parts so the two agree. decode fills a LinkMicLayoutMultiGuestSpotExtraBuilder as tags arrive
 * and calls build at the end. Input missing any of the six required fields therefore fails at that
 * point instead of producing a message. redact returns a copy without the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicLayoutMultiGuestSpotExtraAdapter extends ProtoAdapter {
    public LinkMicLayoutMultiGuestSpotExtraAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutMultiGuestSpotExtra2.class);
    }

    public int encodedSize(Object value) {
        LinkMicLayoutMultiGuestSpotExtra2 extra = (LinkMicLayoutMultiGuestSpotExtra2) value;
        return BOOL.encodedSizeWithTag(1, extra.is_enlarged) + BOOL.encodedSizeWithTag(2, extra.is_single_zoom_enabled) + BOOL.encodedSizeWithTag(3, extra.is_double_zoom_enabled) + BOOL.encodedSizeWithTag(4, extra.is_switch_spot_enabled) + INT64.encodedSizeWithTag(5, extra.spot_rank) + INT64.encodedSizeWithTag(6, extra.content_position_type) + BYTES.encodedSizeWithTag(7, extra.social_game_user) + extra.unknownFields().size();
    }

    public void encode(ProtoWriter writer, Object value) {
        LinkMicLayoutMultiGuestSpotExtra2 extra = (LinkMicLayoutMultiGuestSpotExtra2) value;
        BOOL.encodeWithTag(writer, 1, extra.is_enlarged);
        BOOL.encodeWithTag(writer, 2, extra.is_single_zoom_enabled);
        BOOL.encodeWithTag(writer, 3, extra.is_double_zoom_enabled);
        BOOL.encodeWithTag(writer, 4, extra.is_switch_spot_enabled);
        INT64.encodeWithTag(writer, 5, extra.spot_rank);
        INT64.encodeWithTag(writer, 6, extra.content_position_type);
        BYTES.encodeWithTag(writer, 7, extra.social_game_user);
        // Unknown fields captured during decoding are written after the known ones. Tags this
        // adapter does not model therefore survive a decode and encode round trip.
        writer.writeBytes(extra.unknownFields());
    }

    public Object decode(ProtoReader reader) {
        LinkMicLayoutMultiGuestSpotExtraBuilder builder = new LinkMicLayoutMultiGuestSpotExtraBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            // Tag -1 marks the end of this message, and only then is the builder validated.
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            FieldEncoding encoding;
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            switch (tag) {
                case 1:
                    builder.isEnlarged = BOOL.decode(reader);
                    break;
                case 2:
                    builder.isSingleZoomEnabled = BOOL.decode(reader);
                    break;
                case 3:
                    builder.isDoubleZoomEnabled = BOOL.decode(reader);
                    break;
                case 4:
                    builder.isSwitchSpotEnabled = BOOL.decode(reader);
                    break;
                case 5:
                    builder.spotRank = INT64.decode(reader);
                    break;
                case 6:
                    builder.contentPositionType = INT64.decode(reader);
                    break;
                case 7:
                    builder.socialGameUser = BYTES.decode(reader);
                    break;
                // Unrecognised tags are read with the adapter for their wire encoding. They are
                // kept on the builder, which places them in the message's unknownFields.
                default:
                    encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }
    }

    public Object redact(Object value) {
        LinkMicLayoutMultiGuestSpotExtraBuilder builder = ((LinkMicLayoutMultiGuestSpotExtra2) value).newBuilder();
        // Every field here is a scalar or bytes, so redaction only drops unknown fields. The copy
        // still passes the required-field check, because newBuilder copied those fields over.
        builder.clearUnknownFields();
        return builder.build();
    }
}

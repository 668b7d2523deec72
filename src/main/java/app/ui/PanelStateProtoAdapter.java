/*
 * ProtoAdapter that converts MultiGuestLayoutExtra2 to and from protobuf as a length-delimited
 * message. Tags 1 to 6 are int64 and tag 7 is bytes. decode fills a PanelStateBuilder tag by tag
 * and builds it, encode writes the same tags in order followed by the kept unknown fields, and
 * encodedSize adds up the same parts, so it must stay in step with encode. redact returns a copy
 * without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PanelStateProtoAdapter extends ProtoAdapter {
    public PanelStateProtoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MultiGuestLayoutExtra2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        PanelStateBuilder builder = new PanelStateBuilder();
        // The token from beginMessage must be handed back to endMessage after the loop; the pair
        // bounds this message's bytes.
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            // nextTag returns -1 once the message's bytes are used up, which ends the loop.
            if (tag == -1) break;
            switch (tag) {
                case 1:
                    // A tag seen twice overwrites the earlier value, so the last occurrence wins.
                    builder.originLayoutStyle = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 2:
                    builder.currentLayoutStyle = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 3:
                    builder.originMaxPosition = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 4:
                    builder.currentMaxPosition = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 5:
                    builder.enlargeStatus = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 6:
                    builder.currentPanelLayoutType = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 7:
                    builder.socialGame = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                default:
                    // Unknown tags are kept rather than skipped: the wire encoding is read, the
                    // value decoded with the matching raw adapter, and stored on the builder so it
                    // ends up in the message's unknown fields.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
        protoReader.endMessage(token);
        // build fails when any of tags 1 to 6 never appeared in the input.
        return builder.build();
    }

    @Override
    public final int encodedSize(Object obj) {
        MultiGuestLayoutExtra2 value = (MultiGuestLayoutExtra2) obj;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // Sum of each field's tagged size plus the byte length of the unknown fields; it must
        // match what encode writes, field for field.
        return protoAdapter.encodedSizeWithTag(1, value.origin_layout_style) +
               protoAdapter.encodedSizeWithTag(2, value.current_layout_style) +
               protoAdapter.encodedSizeWithTag(3, value.origin_max_position) +
               protoAdapter.encodedSizeWithTag(4, value.current_max_position) +
               protoAdapter.encodedSizeWithTag(5, value.enlarge_status) +
               protoAdapter.encodedSizeWithTag(6, value.current_panel_layout_type) +
               ProtoAdapter.BYTES.encodedSizeWithTag(7, value.social_game) +
               value.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        MultiGuestLayoutExtra2 value = (MultiGuestLayoutExtra2) obj;
        // The builder copies every known field, including social_game, and only the unknown fields
        // are cleared.
        PanelStateBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        MultiGuestLayoutExtra2 value = (MultiGuestLayoutExtra2) obj;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        protoAdapter.encodeWithTag(protoWriter, 1, value.origin_layout_style);
        protoAdapter.encodeWithTag(protoWriter, 2, value.current_layout_style);
        protoAdapter.encodeWithTag(protoWriter, 3, value.origin_max_position);
        protoAdapter.encodeWithTag(protoWriter, 4, value.current_max_position);
        protoAdapter.encodeWithTag(protoWriter, 5, value.enlarge_status);
        protoAdapter.encodeWithTag(protoWriter, 6, value.current_panel_layout_type);
        // Wire's encodeWithTag writes nothing for a null value, so an unset social_game adds no
        // bytes.
        ProtoAdapter.BYTES.encodeWithTag(protoWriter, 7, value.social_game);
        // Unknown fields go last, after tags 1 to 7.
        protoWriter.writeBytes(value.unknownFields());
    }
}

/*
 * Wire ProtoAdapter that serializes LinkMicRtcSeiGridInfo2 under tags 1 to 6 and delegates the
 * rect to LinkMicRect2.ADAPTER. encodedSize and encode visit the fields in the same tag order and
 * then append the raw unknown bytes, so they must change together. decode fills a
 * LinkMicRtcSeiGridInfoBuilder and lets its build reject missing required fields. redact recurses
 * only into the nested rect.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRtcSeiGridInfoAdapter extends ProtoAdapter<LinkMicRtcSeiGridInfo2> {
    public LinkMicRtcSeiGridInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRtcSeiGridInfo2.class);
    }

    @Override
    public int encodedSize(LinkMicRtcSeiGridInfo2 value) {
        // The sum covers all six fields plus unknown bytes; a null extra adds nothing. It must
        // equal what encode writes, because Wire uses it for length prefixes.
        return (((((LinkMicRect2.ADAPTER.encodedSizeWithTag(1, value.rect) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_talk)) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.z_order)) + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.corner_radius)) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra)) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.win_id)) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicRtcSeiGridInfo2 value) throws IOException {
        // Fields are written in ascending tag order, matching encodedSize.
        LinkMicRect2.ADAPTER.encodeWithTag(writer, 1, value.rect);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_talk);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.z_order);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.corner_radius);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extra);
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.win_id);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkMicRtcSeiGridInfo2 decode(ProtoReader reader) throws IOException {
        LinkMicRtcSeiGridInfoBuilder builder = new LinkMicRtcSeiGridInfoBuilder();
        long token = reader.beginMessage();
        while (true) {
            // -1 marks the end of this message; any tag order in the input is accepted.
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // The nested rect decode itself fails if the rect lacks origin or size.
                    builder.rect = LinkMicRect2.ADAPTER.decode(reader);
                    break;
                case 2:
                    builder.isTalk = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 3:
                    builder.zOrder = ProtoAdapter.INT64.decode(reader);
                    break;
                case 4:
                    builder.cornerRadius = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 5:
                    // Optional; if tag 5 never appears, extra stays null and the message builds
                    // normally.
                    builder.extra = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    builder.winId = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Unknown tags are stored with their field encoding so that re-encoding writes
                    // them back unchanged.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        // Throws when any of rect, is_talk, z_order, corner_radius or win_id was absent from the
        // bytes.
        return builder.build();
    }

    @Override
    public LinkMicRtcSeiGridInfo2 redact(LinkMicRtcSeiGridInfo2 value) {
        LinkMicRtcSeiGridInfoBuilder builder = value.newBuilder();
        // Only rect is redacted recursively; the scalar fields and extra are kept as they are, and
        // unknown fields are dropped.
        builder.rect = LinkMicRect2.ADAPTER.redact(builder.rect);
        builder.clearUnknownFields();
        return builder.build();
    }
}

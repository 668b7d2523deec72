/*
 * Reads and writes LinkMicLayoutMixStreamRegionInfo as length-delimited protobuf and makes
 * redacted copies. encode and encodedSize walk tags 1 to 10 with identical adapters and then the
 * unknown bytes, so the computed size must match exactly what encode writes. decode fills a fresh
 * builder, keeps unrecognised tags, and relies on build() to reject missing required fields.
 * redact rebuilds through newBuilder with a redacted spot and no unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutMixStreamRegionInfoAdapter extends ProtoAdapter {
    public LinkMicLayoutMixStreamRegionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutMixStreamRegionInfo.class);
    }

    @Override
    public final int encodedSize(Object o) {
        LinkMicLayoutMixStreamRegionInfo value = (LinkMicLayoutMixStreamRegionInfo) o;
        // Only content_link_mic_id can be null, and then it adds 0. Each double costs a one-byte
        // tag plus eight fixed bytes, so x, y, width, height and radius together add 45.
        return LinkMicSpotInfo2.ADAPTER.encodedSizeWithTag(1, value.spot)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_link_mic_id)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.x)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.y)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.width)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.height)
                + ProtoAdapter.INT64.encodedSizeWithTag(7, value.z_order_stream)
                + ProtoAdapter.INT64.encodedSizeWithTag(8, value.z_order_round_avatar)
                + ProtoAdapter.INT64.encodedSizeWithTag(9, value.z_order_gauss_bg)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.radius)
                + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        LinkMicLayoutMixStreamRegionInfo value = (LinkMicLayoutMixStreamRegionInfo) o;
        LinkMicSpotInfo2.ADAPTER.encodeWithTag(writer, 1, value.spot);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_link_mic_id);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.x);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.y);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.width);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.height);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.z_order_stream);
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.z_order_round_avatar);
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.z_order_gauss_bg);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.radius);
        // Unknown fields come last, so tags this adapter does not handle survive a decode and
        // re-encode.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicLayoutMixStreamRegionInfoBuilder builder = new LinkMicLayoutMixStreamRegionInfoBuilder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. A tag seen twice keeps its last
        // value, because each case assigns.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: builder.spot = LinkMicSpotInfo2.ADAPTER.decode(reader); break;
                case 2: builder.content_link_mic_id = ProtoAdapter.STRING.decode(reader); break;
                case 3: builder.x = ProtoAdapter.DOUBLE.decode(reader); break;
                case 4: builder.y = ProtoAdapter.DOUBLE.decode(reader); break;
                case 5: builder.width = ProtoAdapter.DOUBLE.decode(reader); break;
                case 6: builder.height = ProtoAdapter.DOUBLE.decode(reader); break;
                case 7: builder.z_order_stream = ProtoAdapter.INT64.decode(reader); break;
                case 8: builder.z_order_round_avatar = ProtoAdapter.INT64.decode(reader); break;
                case 9: builder.z_order_gauss_bg = ProtoAdapter.INT64.decode(reader); break;
                case 10: builder.radius = ProtoAdapter.DOUBLE.decode(reader); break;
                default: {
                    // Unrecognised tags are decoded with the raw adapter for their wire type and
                    // kept in the builder.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        // build() throws when any required field was absent from the input, so no partly filled
        // region leaves decoding.
        return builder.build();
    }

    @Override
    public final Object redact(Object o) {
        LinkMicLayoutMixStreamRegionInfoBuilder builder = ((LinkMicLayoutMixStreamRegionInfo) o).newBuilder();
        // Only the nested spot is redacted; coordinates, z-orders, radius and link mic id are
        // copied as they are.
        builder.spot = LinkMicSpotInfo2.ADAPTER.redact(builder.spot);
        builder.clearUnknownFields();
        return builder.build();
    }
}

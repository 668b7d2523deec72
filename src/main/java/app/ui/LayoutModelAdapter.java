/*
 * Converts LayoutModel2 to and from protobuf wire bytes and makes redacted copies. encode writes
 * tags 1 to 9 in order, then the preserved unknown bytes. encodedSize sums the same adapters and
 * tags, so the two methods must change together. decode fills a LayoutModelBuilder tag by tag and
 * finishes with build(), which rejects input that lacks a required field. redact copies through
 * newBuilder, swaps nested messages for their redacted forms and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import X._0xMF;

import java.io.IOException;
import java.util.Map;

public final class LayoutModelAdapter extends ProtoAdapter {
    /**
     * Wire map adapter for windows: each entry is written as a separate tag-4 record holding a
     * string key and a LayoutWindow2 value, and decoding one record yields a one-entry map.
     */
    public final ProtoAdapter<Map<String, LayoutWindow2>> windowsAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, LayoutWindow2.ADAPTER);

    public LayoutModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LayoutModel2.class);
    }

    @Override
    public final int encodedSize(Object o) {
        LayoutModel2 value = (LayoutModel2) o;
        // A null optional field adds 0 because encodedSizeWithTag skips null values; the final
        // term covers the unknown bytes that encode appends last.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.layout_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.layout_key)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, value.ver)
                + windowsAdapter.encodedSizeWithTag(4, value.windows)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.ratio)
                + LayoutContainer3.ADAPTER.encodedSizeWithTag(6, value.link_layout_container)
                + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(7, value.consumer_list)
                + LinkMicLayoutExtra2.ADAPTER.encodedSizeWithTag(8, value.layout_extra)
                + LayoutInsets.ADAPTER.encodedSizeWithTag(9, value.custom_insets)
                + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        LayoutModel2 value = (LayoutModel2) o;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.layout_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.layout_key);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ver);
        windowsAdapter.encodeWithTag(writer, 4, value.windows);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.ratio);
        LayoutContainer3.ADAPTER.encodeWithTag(writer, 6, value.link_layout_container);
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 7, value.consumer_list);
        LinkMicLayoutExtra2.ADAPTER.encodeWithTag(writer, 8, value.layout_extra);
        LayoutInsets.ADAPTER.encodeWithTag(writer, 9, value.custom_insets);
        // Unknown fields go after the known ones, so tags this adapter does not handle are written
        // back on re-encoding.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LayoutModelBuilder builder = new LayoutModelBuilder();
        // beginMessage and endMessage must bracket the loop; the token restores the reader's limit
        // so an enclosing message can continue after this one.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: builder.layoutId = ProtoAdapter.STRING.decode(reader); break;
                case 2: builder.layoutKey = ProtoAdapter.STRING.decode(reader); break;
                case 3: builder.ver = ProtoAdapter.INT64.decode(reader); break;
                // Each tag-4 record adds one entry to the builder's LinkedHashMap; a repeated key
                // keeps the later value in the position it first took.
                case 4: builder.windows.putAll(windowsAdapter.decode(reader)); break;
                case 5: builder.ratio = ProtoAdapter.DOUBLE.decode(reader); break;
                case 6: builder.linkLayoutContainer = LayoutContainer3.ADAPTER.decode(reader); break;
                // Appends rather than assigns, so repeated tag-7 values accumulate in arrival
                // order.
                case 7: builder.consumerList.add(ProtoAdapter.INT64.decode(reader)); break;
                case 8: builder.layoutExtra = LinkMicLayoutExtra2.ADAPTER.decode(reader); break;
                case 9: builder.customInsets = LayoutInsets.ADAPTER.decode(reader); break;
                default: {
                    // Unrecognised tags are read with the raw adapter for their wire type and
                    // stored in the builder for later re-encoding.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        // build() throws if layout_key, ver, ratio, link_layout_container or layout_extra never
        // appeared in the input.
        return builder.build();
    }

    @Override
    public final Object redact(Object o) {
        LayoutModelBuilder builder = ((LayoutModel2) o).newBuilder();
        // The windows map is handed to _0xMF.LJIIJ along with the value adapter. The two required
        // nested messages are always redacted, while the optional custom_insets is redacted only
        // when present.
        _0xMF.LJIIJ(builder.windows, LayoutWindow2.ADAPTER);
        builder.linkLayoutContainer = LayoutContainer3.ADAPTER.redact(builder.linkLayoutContainer);
        builder.layoutExtra = LinkMicLayoutExtra2.ADAPTER.redact(builder.layoutExtra);
        if (builder.customInsets != null) builder.customInsets = LayoutInsets.ADAPTER.redact(builder.customInsets);
        // Clearing unknown fields keeps unrecognised data out of the redacted copy; string and
        // numeric fields are carried over unchanged.
        builder.clearUnknownFields();
        return builder.build();
    }
}

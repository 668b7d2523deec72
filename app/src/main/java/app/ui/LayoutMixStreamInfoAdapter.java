/*
 * Converts LayoutMixStreamInfo to and from protobuf wire format. decode reads tags until the
 * reader signals the end, routes tags 1 to 3 into a builder and stores any other tag as an unknown
 * field; build() then rejects input that lacks a required value. encode and encodedSize walk the
 * same three tags followed by the raw unknown bytes. redact returns a copy without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutMixStreamInfoAdapter
extends ProtoAdapter<LayoutMixStreamInfo> {
    public LayoutMixStreamInfoAdapter() {
        // Length-delimited, as for any message that can be embedded in a parent as a
        // length-prefixed run of bytes.
        super(FieldEncoding.LENGTH_DELIMITED, LayoutMixStreamInfo.class);
    }

    @Override
    public final LayoutMixStreamInfo decode(ProtoReader protoReader) throws IOException {
        LayoutMixStreamInfoBuilder layoutMixStreamInfoBuilder = new LayoutMixStreamInfoBuilder();
        // The token must go back to endMessage so the reader returns to the enclosing message's
        // bounds.
        long token = protoReader.beginMessage();
        int tag;
        while ((tag = protoReader.nextTag()) != -1) {
            switch (tag) {
                default: {
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    layoutMixStreamInfoBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
                }
                case 3: {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    layoutMixStreamInfoBuilder.bitrate = ProtoAdapter.INT64.decode(protoReader);
                    break;
                }
                case 2: {
                    layoutMixStreamInfoBuilder.height = ProtoAdapter.INT64.decode(protoReader);
                    break;
                }
                case 1: {
                    layoutMixStreamInfoBuilder.width = ProtoAdapter.INT64.decode(protoReader);
                }
            }
        }
        protoReader.endMessage(token);
        return layoutMixStreamInfoBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, LayoutMixStreamInfo layoutMixStreamInfo) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, layoutMixStreamInfo.width);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, layoutMixStreamInfo.height);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, layoutMixStreamInfo.bitrate);
        protoWriter.writeBytes(layoutMixStreamInfo.unknownFields());
    }

    @Override
    public final int encodedSize(LayoutMixStreamInfo layoutMixStreamInfo) {
        // Must add up to exactly the bytes encode writes, since the length prefix depends on it.
        // For example, width 1280 under tag 1 costs one tag byte plus two varint bytes, while any
        // negative value costs ten varint bytes.
        return    ProtoAdapter.INT64.encodedSizeWithTag(1, layoutMixStreamInfo.width)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, layoutMixStreamInfo.height)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, layoutMixStreamInfo.bitrate)
                + layoutMixStreamInfo.unknownFields().size();
    }

    @Override
    public final LayoutMixStreamInfo redact(LayoutMixStreamInfo layoutMixStreamInfo) {
        LayoutMixStreamInfoBuilder layoutMixStreamInfoBuilder = layoutMixStreamInfo.newBuilder();
        // No field here is marked redacted, so unknown fields are all that change.
        layoutMixStreamInfoBuilder.clearUnknownFields();
        return layoutMixStreamInfoBuilder.build();
    }
}

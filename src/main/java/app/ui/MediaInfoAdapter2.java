/*
 * Protobuf adapter for LinkMicAdaptiveRtcMediaInfo. It writes canvas width and height as INT64
 * under tags 1 and 2, the window width and height ratios as DOUBLE under tags 3 and 4, and a
 * string-to-string map under tag 5, followed by unknown bytes. decode gathers fields into a
 * CanvasLayoutBuilder and builds when the message ends. redact rebuilds the instance through the
 * same builder type without its unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class MediaInfoAdapter2 extends ProtoAdapter<LinkMicAdaptiveRtcMediaInfo> {
    /**
     * Map adapter shared by encodedSize, encode and decode; Wire writes each map entry as its own
     * tag-5 record holding a key string and a value string.
     */
    public final ProtoAdapter<Map<String, String>> stringMapAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public MediaInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicAdaptiveRtcMediaInfo.class);
    }

    @Override
    public int encodedSize(LinkMicAdaptiveRtcMediaInfo media_info) {
        // Example: each DOUBLE field costs 9 bytes, one tag byte plus eight fixed bytes, so the
        // two ratios add 18 bytes whatever their values.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, media_info.canvas_width)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, media_info.canvas_height)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, media_info.window_width_ratio)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, media_info.window_height_ratio)
                + this.stringMapAdapter.encodedSizeWithTag(5, media_info.extra_params)
                + media_info.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, LinkMicAdaptiveRtcMediaInfo LinkMicAdaptiveRtcMediaInfo) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, LinkMicAdaptiveRtcMediaInfo.canvas_width);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, LinkMicAdaptiveRtcMediaInfo.canvas_height);
        ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 3, LinkMicAdaptiveRtcMediaInfo.window_width_ratio);
        ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 4, LinkMicAdaptiveRtcMediaInfo.window_height_ratio);
        // An empty map writes no tag-5 records.
        this.stringMapAdapter.encodeWithTag(protoWriter, 5, LinkMicAdaptiveRtcMediaInfo.extra_params);
        protoWriter.writeBytes(LinkMicAdaptiveRtcMediaInfo.unknownFields());
    }

    @Override
    public LinkMicAdaptiveRtcMediaInfo decode(ProtoReader protoReader) throws IOException {
        CanvasLayoutBuilder builder = new CanvasLayoutBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return builder.build();
            } else if (nextTag == 1) {
                builder.canvasWidth = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag == 2) {
                builder.canvasHeight = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag == 3) {
                builder.windowWidthRatio = ProtoAdapter.DOUBLE.decode(protoReader);
            } else if (nextTag != 4) {
                // Tag 4 falls to the outer else branch, while here tag 5 merges into the map and
                // any other tag is kept raw.
                if (nextTag != 5) {
                    FieldEncoding nextFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, nextFieldEncoding, nextFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // Each tag-5 record yields one entry and putAll merges it in, so entries
                    // accumulate across records and a repeated key keeps the last value.
                    builder.extraParams.putAll(this.stringMapAdapter.decode(protoReader));
                }
            } else {
                builder.windowHeightRatio = ProtoAdapter.DOUBLE.decode(protoReader);
            }
        }
    }

    @Override
    public LinkMicAdaptiveRtcMediaInfo redact(LinkMicAdaptiveRtcMediaInfo LinkMicAdaptiveRtcMediaInfo) {
        CanvasLayoutBuilder builder = LinkMicAdaptiveRtcMediaInfo.newBuilder();
        // Only unknown fields are dropped; the scalars and extra_params stay as they were.
        builder.clearUnknownFields();
        return builder.build();
    }
}

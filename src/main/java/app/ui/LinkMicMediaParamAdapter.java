/*
 * Wire ProtoAdapter that turns LinkMicMediaParam messages into protobuf bytes and back. decode
 * reads tags into a LinkMicMediaParamBuilder and finishes with its build, so the required-field
 * check runs on every decoded message. encode writes all eleven fields in tag order, followed by
 * the preserved unknown bytes, and encodedSize must add up to exactly the bytes encode writes.
 * redact returns a copy with the unknown fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicMediaParamAdapter extends ProtoAdapter {
    public LinkMicMediaParamAdapter() {
        // LENGTH_DELIMITED because the message is written as a length-prefixed block when it is
        // nested inside another message.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicMediaParam.class);
    }

    public final Object decode(ProtoReader protoReader) {
        LinkMicMediaParamBuilder linkMicMediaParamBuilder = new LinkMicMediaParamBuilder();
        // The token returned here must be passed back to endMessage after the loop so the reader
        // checks and leaves this message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 signals that this message's bytes are used up.
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                // A repeated tag overwrites the earlier value, so the last occurrence in the input
                // wins.
                case 1:
                    linkMicMediaParamBuilder.capFpsMin = (Long) ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 2:
                    linkMicMediaParamBuilder.capFpsMax = (Long) ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 3:
                    linkMicMediaParamBuilder.capWidth = (Long) ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 4:
                    linkMicMediaParamBuilder.capHeight = (Long) ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 5:
                    linkMicMediaParamBuilder.effectFps = (Long) ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 6:
                    linkMicMediaParamBuilder.effectWidth = (Long) ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 7:
                    linkMicMediaParamBuilder.effectHeight = (Long) ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 8:
                    linkMicMediaParamBuilder.codecFps = (Long) ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 9:
                    linkMicMediaParamBuilder.codecWidth = (Long) ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 10:
                    linkMicMediaParamBuilder.codecHeight = (Long) ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 11:
                    linkMicMediaParamBuilder.businessId = (String) ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Tags this class does not know are decoded raw according to their wire
                    // encoding and kept as unknown fields, so re-encoding the message writes them
                    // back unchanged.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    linkMicMediaParamBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
        protoReader.endMessage(beginMessage);
        // Throws through the builder if any of the eleven required tags was missing from the
        // input.
        return linkMicMediaParamBuilder.build();
    }

    public final void encode(ProtoWriter protoWriter, Object obj) {
        LinkMicMediaParam linkMicMediaParam = (LinkMicMediaParam) obj;
        // Fields are written in tag order 1 to 11, whatever order they were read in.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, linkMicMediaParam.cap_fps_min);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, linkMicMediaParam.cap_fps_max);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, linkMicMediaParam.cap_width);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, linkMicMediaParam.cap_height);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, linkMicMediaParam.effect_fps);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, linkMicMediaParam.effect_width);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, linkMicMediaParam.effect_height);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 8, linkMicMediaParam.codec_fps);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 9, linkMicMediaParam.codec_width);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, linkMicMediaParam.codec_height);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, linkMicMediaParam.business_id);
        // Unknown fields are appended raw after the known ones.
        protoWriter.writeBytes(linkMicMediaParam.unknownFields());
    }

    public final int encodedSize(Object obj) {
        LinkMicMediaParam linkMicMediaParam = (LinkMicMediaParam) obj;
        // Each term matches one encodeWithTag call in encode. For example, a cap_fps_min of 30
        // costs 2 bytes (one for the tag key and one for the varint), while a negative int64 takes
        // 10 varint bytes plus the key.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicMediaParam.cap_fps_min) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicMediaParam.cap_fps_max)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, linkMicMediaParam.cap_width) + ProtoAdapter.INT64.encodedSizeWithTag(4, linkMicMediaParam.cap_height) + ProtoAdapter.INT64.encodedSizeWithTag(5, linkMicMediaParam.effect_fps) + ProtoAdapter.INT64.encodedSizeWithTag(6, linkMicMediaParam.effect_width) + ProtoAdapter.INT64.encodedSizeWithTag(7, linkMicMediaParam.effect_height) + ProtoAdapter.INT64.encodedSizeWithTag(8, linkMicMediaParam.codec_fps) + ProtoAdapter.INT64.encodedSizeWithTag(9, linkMicMediaParam.codec_width) + ProtoAdapter.INT64.encodedSizeWithTag(10, linkMicMediaParam.codec_height) + ProtoAdapter.STRING.encodedSizeWithTag(11, linkMicMediaParam.business_id) + linkMicMediaParam.unknownFields().size();
    }

    public final Object redact(Object obj) {
        LinkMicMediaParamBuilder newBuilder = ((LinkMicMediaParam) obj).newBuilder();
        // No field is marked redacted, so only the unknown fields are dropped.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}

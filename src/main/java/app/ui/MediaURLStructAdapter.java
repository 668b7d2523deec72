/*
 * Wire protobuf adapter for MediaURLStruct that converts between the message and its
 * length-delimited wire form. encodedSize and encode walk the same nine fields in the same tag
 * order, tags 1 to 3 and then 20 to 25, and both add the unknown fields last, so the computed size
 * matches the bytes written. decode reads tags until the message ends and fills a
 * MediaURLStructBuilder. It keeps unrecognised tags as unknown fields, so they survive a decode
 * and encode round trip.
 */
package app.ui;

import com.bytedance.im.core.proto.MediaURLStruct;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MediaURLStructAdapter extends ProtoAdapter<MediaURLStruct> {

    public MediaURLStructAdapter() {
        // LENGTH_DELIMITED means a nested MediaURLStruct is written as a length prefix followed by
        // its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, MediaURLStruct.class);
    }

    @Override
    public int encodedSize(MediaURLStruct mediaURLStruct) {
        // Wire's encodedSizeWithTag returns zero for a null value, so absent fields cost nothing.
        // Example: display_type "abc" alone costs one key byte (1<<3|2 = 10), one length byte and
        // 3 data bytes, 5 in total. Tags 20 to 25 need a two-byte key because 20<<3 = 160 exceeds
        // 127.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, mediaURLStruct.display_type) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, mediaURLStruct.url_list) + ProtoAdapter.STRING.encodedSizeWithTag(3, mediaURLStruct.video_model) + ProtoAdapter.INT32.encodedSizeWithTag(20, mediaURLStruct.width) + ProtoAdapter.INT32.encodedSizeWithTag(21, mediaURLStruct.height) + ProtoAdapter.INT64.encodedSizeWithTag(22, mediaURLStruct.duration) + ProtoAdapter.INT64.encodedSizeWithTag(23, mediaURLStruct.size) + ProtoAdapter.STRING.encodedSizeWithTag(24, mediaURLStruct.name) + ProtoAdapter.STRING.encodedSizeWithTag(25, mediaURLStruct.codec) + mediaURLStruct.unknownFields().size();
    }

    @Override
    public MediaURLStruct decode(ProtoReader protoReader) throws IOException {
        MediaURLStructBuilder mediaURLStructBuilder = new MediaURLStructBuilder();
        // The token from beginMessage must be handed to endMessage so the reader restores its
        // limit for the enclosing message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means the message's bytes are used up. endMessage must run before build, or the
            // reader's position and limits stay wrong for any outer message.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return mediaURLStructBuilder.build();
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        switch (nextTag) {
                            case 20:
                                mediaURLStructBuilder.width = ProtoAdapter.INT32.decode(protoReader);
                                continue;
                            case 21:
                                mediaURLStructBuilder.height = ProtoAdapter.INT32.decode(protoReader);
                                continue;
                            case 22:
                                mediaURLStructBuilder.duration = ProtoAdapter.INT64.decode(protoReader);
                                continue;
                            case 23:
                                mediaURLStructBuilder.size = ProtoAdapter.INT64.decode(protoReader);
                                continue;
                            case 24:
                                mediaURLStructBuilder.name = ProtoAdapter.STRING.decode(protoReader);
                                continue;
                            case 25:
                                mediaURLStructBuilder.codec = ProtoAdapter.STRING.decode(protoReader);
                                continue;
                            default:
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                // An unknown tag is read with the raw adapter for its wire
                                // encoding and stored on the builder, so build attaches it and
                                // encode writes it back out.
                                mediaURLStructBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                                continue;
                        }
                    } else {
                        // Singular fields simply overwrite the builder value, so when a tag
                        // repeats the last occurrence wins.
                        mediaURLStructBuilder.videoModel = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    // Repeated URLs arrive as one tag-2 entry per string and are appended in
                    // order, so three entries give a list of three.
                    mediaURLStructBuilder.urlList.add(ProtoAdapter.STRING.decode(protoReader));
                }
            } else {
                mediaURLStructBuilder.displayType = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, MediaURLStruct mediaURLStruct) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, mediaURLStruct.display_type);
        // asRepeated writes every list element as its own tag-2 entry in list order; an empty list
        // writes nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 2, mediaURLStruct.url_list);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, mediaURLStruct.video_model);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 20, mediaURLStruct.width);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 21, mediaURLStruct.height);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 22, mediaURLStruct.duration);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 23, mediaURLStruct.size);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 24, mediaURLStruct.name);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 25, mediaURLStruct.codec);
        // Unknown fields kept from decoding are written after all known tags, which matches the
        // last term of encodedSize.
        protoWriter.writeBytes(mediaURLStruct.unknownFields());
    }
}

/*
 * Converts LivePhotoVideo to and from protobuf wire format: video_id is a string at tag 1,
 * duration a double at tag 2, and original and live_photo_type are int32 at tags 3 and 4.
 * encodedSize and encode must use the same tags and adapters, so that the computed size matches
 * the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LivePhotoVideoAdapter extends ProtoAdapter {
    public LivePhotoVideoAdapter() {
        // LENGTH_DELIMITED means that, nested in another message, this one is written as a length
        // prefix followed by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, LivePhotoVideo.class);
    }

    @Override
    public final int encodedSize(Object o) {
        LivePhotoVideo livePhotoVideo = (LivePhotoVideo) o;
        // A null field adds 0 here and is also skipped by encode. Example: video_id "ab" costs 4
        // bytes (a key byte, a length byte and two characters), and duration costs 9 (a key byte
        // and 8 fixed bytes).
        return ProtoAdapter.STRING.encodedSizeWithTag(1, livePhotoVideo.video_id) + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, livePhotoVideo.duration) + ProtoAdapter.INT32.encodedSizeWithTag(3, livePhotoVideo.original) + ProtoAdapter.INT32.encodedSizeWithTag(4, livePhotoVideo.live_photo_type) + livePhotoVideo.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) throws IOException {
        LivePhotoVideo livePhotoVideo = (LivePhotoVideo) o;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, livePhotoVideo.video_id);
        ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 2, livePhotoVideo.duration);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, livePhotoVideo.original);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, livePhotoVideo.live_photo_type);
        // Unknown field bytes go after the known fields; messages built by decode here have none,
        // because skipped tags are dropped.
        protoWriter.writeBytes(livePhotoVideo.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        LivePhotoVideo livePhotoVideo = new LivePhotoVideo();
        // The token from beginMessage has to reach endMessage, which returns the reader to the
        // enclosing message's scope.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means this message's bytes are used up; the fields read so far are returned, and
            // absent ones stay null.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return livePhotoVideo;
            } else if (nextTag == 1) {
                // If a tag appears more than once, the later value overwrites the earlier one.
                livePhotoVideo.video_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                livePhotoVideo.duration = ProtoAdapter.DOUBLE.decode(protoReader);
            } else if (nextTag == 3) {
                livePhotoVideo.original = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 4) {
                // Any tag other than 1 to 4 is read with the adapter for its wire encoding and
                // discarded, so extra fields do not break decoding but are not kept.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                livePhotoVideo.live_photo_type = ProtoAdapter.INT32.decode(protoReader);
            }
        }
    }
}

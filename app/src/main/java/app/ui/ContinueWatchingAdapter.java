/*
 * Converts ContinueWatching messages to and from protobuf bytes. decode reads tags until the
 * reader reports the end and fills fields by tag number. encode writes tags 1 to 3 in order,
 * followed by any stored unknown bytes. encodedSize adds up the same terms, and it must match
 * encode because Wire writes that size as the length prefix when this message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ContinueWatchingAdapter extends ProtoAdapter {
    public ContinueWatchingAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ContinueWatching.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ContinueWatching continueWatching = new ContinueWatching();
        // The token from beginMessage must be handed back to endMessage once nextTag returns -1,
        // so the reader returns to the enclosing message's limits.
        long beginMessage = reader.beginMessage();
        while (true) {
            // Tag 1 carries the video index, tag 2 the status and tag 3 the trailer flag, which
            // differs from the declaration order; if a tag repeats, the later value overwrites the
            // earlier one.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return continueWatching;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Any other tag is read with the adapter for its wire type and discarded,
                        // so it is not stored in unknownFields and re-encoding leaves it out.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    } else {
                        continueWatching.continue_watching_trailer = ProtoAdapter.BOOL.decode(reader);
                    }
                } else {
                    continueWatching.continue_watching_status = ProtoAdapter.INT32.decode(reader);
                }
            } else {
                continueWatching.continue_watching_video_index = ProtoAdapter.INT64.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object message) throws IOException {
        ContinueWatching continueWatching = (ContinueWatching) message;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, continueWatching.continue_watching_video_index);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, continueWatching.continue_watching_status);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, continueWatching.continue_watching_trailer);
        protoWriter.writeBytes(continueWatching.unknownFields());
    }

    @Override
    public final int encodedSize(Object message) {
        ContinueWatching continueWatching = (ContinueWatching) message;
        // Example: video index 5, status 2 and trailer true give 2 + 2 + 2 = 6 bytes, each a
        // one-byte key plus a one-byte value; null fields add 0.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, continueWatching.continue_watching_video_index) + ProtoAdapter.INT32.encodedSizeWithTag(2, continueWatching.continue_watching_status) + ProtoAdapter.BOOL.encodedSizeWithTag(3, continueWatching.continue_watching_trailer) + continueWatching.unknownFields().size();
    }
}

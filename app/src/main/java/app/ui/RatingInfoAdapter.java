/*
 * Reads and writes RatingInfo2 as a protobuf message with two string fields, tags 1 and 2, via
 * ProtoAdapter.STRING. encodedSize must count exactly what encode writes, because a caller nesting
 * this message uses it as the length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RatingInfoAdapter extends ProtoAdapter<RatingInfo2> {
    public RatingInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RatingInfo2.class);
    }

    @Override
    public final int encodedSize(RatingInfo2 value) {
        RatingInfo2 ratingInfo = value;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Rating "PG" with a null description gives 1 + 1 + 2 = 4 bytes, plus any unknown bytes.
        return protoAdapter.encodedSizeWithTag(1, ratingInfo.rating)
                + protoAdapter.encodedSizeWithTag(2, ratingInfo.description)
                + ratingInfo.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, RatingInfo2 value) throws IOException {
        RatingInfo2 ratingInfo = value;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(writer, 1, ratingInfo.rating);
        protoAdapter.encodeWithTag(writer, 2, ratingInfo.description);
        writer.writeBytes(ratingInfo.unknownFields());
    }

    @Override
    public final RatingInfo2 decode(ProtoReader reader) throws IOException {
        RatingInfo2 value = new RatingInfo2();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    // endMessage checks that the reader sits at this message's end before the
                    // value is returned.
                    reader.endMessage(beginMessage);
                    return value;
                case 1:
                    value.rating = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    value.description = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Any other tag is skipped by decoding it raw, so the returned object holds
                    // only tags 1 and 2.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}

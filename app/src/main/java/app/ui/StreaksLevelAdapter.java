/*
 * Serializes StreaksLevel with Wire, storing streaks_level as varint field 1 and writing
 * unknown-field bytes after it; decode fills a fresh instance tag by tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StreaksLevelAdapter extends ProtoAdapter<StreaksLevel> {
    public StreaksLevelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StreaksLevel.class);
    }

    @Override
    public final int encodedSize(StreaksLevel streaksLevel) {
        // Example: streaks_level 3 takes 2 bytes and 200 takes 3, since values above 127 need a
        // second varint byte; a negative value takes 10 bytes plus the key.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, streaksLevel.streaks_level) + streaksLevel.unknownFields().size();
    }

    @Override
    public final StreaksLevel decode(ProtoReader protoReader) throws IOException {
        StreaksLevel streaksLevel = new StreaksLevel();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    streaksLevel.streaks_level = ProtoAdapter.INT32.decode(protoReader);
                } else {
                    // Other tags are skipped, and repeats of tag 1 overwrite earlier values.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return streaksLevel;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, StreaksLevel streaksLevel) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, streaksLevel.streaks_level);
        protoWriter.writeBytes(streaksLevel.unknownFields());
    }
}

/*
 * Decodes a length-delimited CountdownInfo2 and computes its encoded size. Tag 1 is start_time,
 * tag 2 is end_time and tag 3 is countdown_text.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CountdownInfoAdapter extends ProtoAdapter<CountdownInfo2> {
    public CountdownInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CountdownInfo2.class);
    }

    @Override
    public final int encodedSize(CountdownInfo2 value) {
        // Adds tag, length and bytes for each non-null string. Example: a 13-character ASCII
        // start_time costs 1 + 1 + 13 = 15 bytes, and a null end_time adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.start_time) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.end_time) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.countdown_text) + value.unknownFields().size();
    }

    @Override
    public final CountdownInfo2 decode(ProtoReader reader) throws IOException {
        CountdownInfo2 countdowninfo = new CountdownInfo2();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                // -1 from nextTag means the message is finished. Fields whose tags never appear
                // stay null, and duplicates overwrite.
                break;
            } else if (nextTag == 1) {
                countdowninfo.start_time = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                countdowninfo.end_time = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 3) {
                // Tags other than 1 to 3 are decoded with their raw-encoding adapter and dropped,
                // which keeps the reader on the next tag.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                countdowninfo.countdown_text = ProtoAdapter.STRING.decode(reader);
            }
        }
        // The token from beginMessage must be passed back here to end this message's scope.
        reader.endMessage(token);
        return countdowninfo;
    }

    @Override
    public final void encode(ProtoWriter writer, CountdownInfo2 value) {
    }
}

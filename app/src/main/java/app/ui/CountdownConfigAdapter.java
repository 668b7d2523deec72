/*
 * Reads CountdownConfig3 messages from protobuf wire format and reports their encoded size. decode
 * fills a fresh message field by field as tags arrive, and encodedSize sums the tagged size of
 * each field under the same numbers: 1 for the seconds value, 2 for the type and 3 for the rich
 * text.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CountdownConfigAdapter extends ProtoAdapter {
    public CountdownConfigAdapter() {
        // LENGTH_DELIMITED means the message sits inside a parent as a byte-length prefix followed
        // by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, CountdownConfig3.class);
    }

    @Override
    public final int encodedSize(Object value) {
        CountdownConfig3 countdownConfig3 = (CountdownConfig3) value;
        // Fields left null add nothing to the sum, so an empty message sizes to zero.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, countdownConfig3.time_control_second) + ProtoAdapter.INT32.encodedSizeWithTag(2, countdownConfig3.countdown_type) + TemplateText2.ADAPTER.encodedSizeWithTag(3, countdownConfig3.countdown_ec_rich_text) + countdownConfig3.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CountdownConfig3 countdownConfig3 = new CountdownConfig3();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            // Unknown tags are read and discarded so the reader moves past them;
                            // they are not kept in unknownFields.
                            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        } else {
                            countdownConfig3.countdown_ec_rich_text = TemplateText2.ADAPTER.decode(reader);
                        }
                    } else {
                        countdownConfig3.countdown_type = ProtoAdapter.INT32.decode(reader);
                    }
                } else {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    countdownConfig3.time_control_second = ProtoAdapter.INT64.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return countdownConfig3;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}

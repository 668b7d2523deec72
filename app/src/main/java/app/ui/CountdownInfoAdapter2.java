/*
 * Reads CountdownInfo3 messages from protobuf wire format and computes their encoded size. Tags 1,
 * 2 and 3 carry the start time, end time and text as strings. Tag 4 carries zero or more nested
 * CountdownConfig3 messages, each decoded through that class's own adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CountdownInfoAdapter2 extends ProtoAdapter {
    public CountdownInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, CountdownInfo3.class);
    }

    @Override
    public final int encodedSize(Object value) {
        CountdownInfo3 countdownInfo3 = (CountdownInfo3) value;
        // One STRING adapter sizes all three text fields.
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // The repeated configs are sized as one tagged, length-prefixed entry per list element, so
        // an empty list adds zero.
        return protoAdapter.encodedSizeWithTag(1, countdownInfo3.start_time) + protoAdapter.encodedSizeWithTag(2, countdownInfo3.end_time) + protoAdapter.encodedSizeWithTag(3, countdownInfo3.countdown_text) + CountdownConfig3.ADAPTER.asRepeated().encodedSizeWithTag(4, countdownInfo3.countdown_configs) + countdownInfo3.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CountdownInfo3 countdownInfo3 = new CountdownInfo3();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 marks the end of this message's bytes.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                // Unrecognised fields are consumed and dropped, not kept.
                                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                            } else {
                                // Each tag-4 field adds one element, so three tag-4 entries in the
                                // input give a three-item list in input order.
                                countdownInfo3.countdown_configs.add(CountdownConfig3.ADAPTER.decode(reader));
                            }
                        } else {
                            countdownInfo3.countdown_text = ProtoAdapter.STRING.decode(reader);
                        }
                    } else {
                        countdownInfo3.end_time = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    // Scalar tags overwrite, so if tag 1 appears twice the second value is kept.
                    countdownInfo3.start_time = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return countdownInfo3;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}

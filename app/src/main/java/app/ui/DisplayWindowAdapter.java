/*
 * Reads DisplayWindow from protobuf bytes, mapping tag 1 to appear_time and tag 2 to
 * auto_disappearance_time, and computes its encoded size. decode fills a new instance field by
 * field until nextTag returns -1, then closes the message with the token that beginMessage
 * returned.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DisplayWindowAdapter extends ProtoAdapter<DisplayWindow> {
    public DisplayWindowAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DisplayWindow.class);
    }

    @Override
    public int encodedSize(DisplayWindow value) {
        // Both times are int64 varints; a value of 1000 takes a 1-byte key and a 2-byte varint, so
        // 3 bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.appear_time) +
                ProtoAdapter.INT64.encodedSizeWithTag(2, value.auto_disappearance_time) +
                value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DisplayWindow value) throws IOException {

    }

    @Override
    public DisplayWindow decode(ProtoReader reader) throws IOException {
        DisplayWindow window = new DisplayWindow();
        long token = reader.beginMessage();
        while (true) {
            switch (reader.nextTag()) {
                case -1:
                    reader.endMessage(token);
                    return window;
                case 1:
                    window.appear_time = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    window.auto_disappearance_time = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Any other tag is consumed and discarded so that reading can go on with the
                    // next field.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}

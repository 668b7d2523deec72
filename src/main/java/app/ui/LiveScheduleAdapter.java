/*
 * Converts LiveSchedule objects to and from protobuf bytes with Wire, covering two INT64 times, a
 * boolean flag, an INT32 and a string. decode assigns each known tag to its field and reads past
 * others. encodedSize and encode list the same fields in tag order, followed by unknownFields, so
 * the computed size matches the written bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LiveScheduleAdapter extends ProtoAdapter<LiveSchedule> {
    public LiveScheduleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LiveSchedule.class);
    }

    @Override
    public LiveSchedule decode(ProtoReader reader) throws IOException {
        LiveSchedule res = new LiveSchedule();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                // endMessage takes back the token from beginMessage, closing this message's bounds
                // before control returns to the caller.
                reader.endMessage(token);
                break;
            } else {
                switch (tag) {
                    case 1:
                        // start_time and end_time are varints, so their cost grows with magnitude,
                        // up to 10 bytes.
                        res.start_time = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        res.end_time = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 3:
                        res.topview_valid = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 4:
                        res.feed_show_time = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 5:
                        res.live_info = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Fields this adapter does not know are read by their wire-type adapter
                        // and dropped.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            }
        }
        return res;
    }

    @Override
    public int encodedSize(LiveSchedule value) {
        // Example: topview_valid under tag 3 adds 2 bytes, and live_info "live" under tag 5 adds 1
        // key + 1 length + 4 = 6 bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.end_time)
                + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.topview_valid)
                + ProtoAdapter.INT32.encodedSizeWithTag(4, value.feed_show_time)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, value.live_info)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveSchedule value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.end_time);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.topview_valid);
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.feed_show_time);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.live_info);
        // The unknown bytes follow the five known fields, matching the last term of encodedSize.
        writer.writeBytes(value.unknownFields());
    }
}

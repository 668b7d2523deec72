/*
 * Maps NotifyPlatforms onto a protobuf message. Tag 1 is a repeated string collected into
 * platforms, tag 2 is a single notify_msg, and other tags are skipped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NotifyPlatformsAdapter extends ProtoAdapter<NotifyPlatforms> {
    public NotifyPlatformsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, NotifyPlatforms.class);
    }

    @Override
    public final NotifyPlatforms decode(ProtoReader reader) throws IOException {
        NotifyPlatforms n = new NotifyPlatforms();
        long ll = reader.beginMessage();
        while (true) {
            int t = reader.nextTag();
            if (t == -1) {
                break;
            }
            switch (t) {
                // Each tag 1 entry appends one platform, keeping wire order and duplicates.
                case 1: n.platforms.add(ProtoAdapter.STRING.decode(reader)); break;
                case 2: n.notify_msg = ProtoAdapter.STRING.decode(reader); break;
                default: reader.peekFieldEncoding().rawProtoAdapter().decode(reader); break;
            }
        }
        reader.endMessage(ll);
        return n;
    }

    @Override
    public final int encodedSize(NotifyPlatforms n) {
        // Every platform carries its own tag, so ["ios", "web"] costs 5 + 5 = 10 bytes, and a null
        // notify_msg adds zero.
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, n.platforms)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, n.notify_msg) + n.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, NotifyPlatforms n) throws IOException {
        // Writes platforms before notify_msg, in tag order, matching encodedSize so that a length
        // prefix computed from it stays correct.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, n.platforms);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, n.notify_msg);
        writer.writeBytes(n.unknownFields());
    }
}

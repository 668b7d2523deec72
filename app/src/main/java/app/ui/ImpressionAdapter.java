/*
 * Reads and writes LogPb3 messages through one handled field, the impr_id string under tag 1.
 * decode loops until nextTag returns -1 and keeps the last impr_id it sees; encode and encodedSize
 * cover the same single field plus stored unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class ImpressionAdapter extends ProtoAdapter {
    public ImpressionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LogPb3.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LogPb3 logPb3 = new LogPb3();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return logPb3;
            } else if (nextTag != 1) {
                // Values under other tags are consumed by the adapter for their wire type and
                // dropped, so they never reach unknownFields.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                logPb3.impr_id = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object message) throws IOException {
        LogPb3 logPb3 = (LogPb3) message;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, logPb3.impr_id);
        protoWriter.writeBytes(logPb3.unknownFields());
    }

    @Override
    public final int encodedSize(Object message) {
        LogPb3 logPb3 = (LogPb3) message;
        // Example: impr_id "abc" costs one key byte, one length byte and three UTF-8 bytes, 5 in
        // total; a null impr_id adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, logPb3.impr_id) + logPb3.unknownFields().size();
    }
}

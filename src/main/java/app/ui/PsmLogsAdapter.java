/*
 * Sizes and decodes PsmLogs with Wire: psm is string tag 1, and each logs entry is its own string
 * tag 2 record.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PsmLogsAdapter extends ProtoAdapter<PsmLogs> {
    public PsmLogsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PsmLogs.class);
    }

    public final int encodedSize(PsmLogs p1) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // For example, psm "a" with logs ["x", "yz"] sizes to 3 + 3 + 4 = 10 bytes, since each
        // string costs a tag byte, a length byte and its UTF-8 bytes.
        return protoAdapter.encodedSizeWithTag(1, p1.psm) + protoAdapter.asRepeated().encodedSizeWithTag(2, p1.logs)
                + p1.unknownFields().size();
    }

    public final void encode(ProtoWriter p1, PsmLogs p2) {
    }

    public final PsmLogs decode(ProtoReader p1) throws IOException {
        PsmLogs psmLogs = new PsmLogs();
        long beginMessage = p1.beginMessage();
        while (true) {
            int nextTag = p1.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    p1.peekFieldEncoding().rawProtoAdapter().decode(p1);
                } else {
                    // Repeated tag 2 records are appended in order, while a duplicate tag 1
                    // replaces psm.
                    psmLogs.logs.add(ProtoAdapter.STRING.decode(p1));
                }
            } else {
                psmLogs.psm = ProtoAdapter.STRING.decode(p1);
            }
        }
        p1.endMessage(beginMessage);
        return psmLogs;
    }
}

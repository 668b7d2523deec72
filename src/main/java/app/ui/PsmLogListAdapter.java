/*
 * Sizes and decodes PsmLogList with Wire, where each tag 1 field holds one embedded PsmLogs
 * message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PsmLogListAdapter extends ProtoAdapter<PsmLogList> {
    public PsmLogListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PsmLogList.class);
    }

    public final int encodedSize(PsmLogList p1) {
        // asRepeated sizes each element as its own tag-1 length-delimited record, so an empty list
        // adds 0.
        return PsmLogs.ADAPTER.asRepeated().encodedSizeWithTag(1, p1.psm_logs) + p1.unknownFields().size();
    }

    public final void encode(ProtoWriter p1, PsmLogList p2) {
    }

    public final PsmLogList decode(ProtoReader p1) throws IOException {
        PsmLogList psmLogList = new PsmLogList();
        long beginMessage = p1.beginMessage();
        while (true) {
            int nextTag = p1.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                p1.peekFieldEncoding().rawProtoAdapter().decode(p1);
            } else {
                // Each tag 1 occurrence is decoded by PsmLogs.ADAPTER and appended, keeping wire
                // order; other tags are skipped.
                psmLogList.psm_logs.add(PsmLogs.ADAPTER.decode(p1));
            }
        }
        p1.endMessage(beginMessage);
        return psmLogList;
    }
}

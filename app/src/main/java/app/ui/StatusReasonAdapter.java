/*
 * Wire adapter for StatusReasonMessage. decode reads int32 field 1 into status and string field 2
 * into reason, skipping other tags. encode writes the same two fields and then the message's
 * unknown-field bytes. encodedSize sums those same three parts, so it matches what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StatusReasonAdapter extends ProtoAdapter<StatusReasonMessage> {

    public StatusReasonAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StatusReasonMessage.class);
    }

    public final StatusReasonMessage decode(ProtoReader protoReader) throws IOException {
        StatusReasonMessage statusReasonMessage = new StatusReasonMessage();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // When the message ends, the nested read is closed with its token before the
                // filled message is returned.
                protoReader.endMessage(token);
                return statusReasonMessage;
            } else if (nextTag == 1) {
                statusReasonMessage.status = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 2) {
                // Tags other than 1 and 2 are read by their wire encoding and dropped. Because
                // they are not kept as unknown fields, re-encoding a decoded message omits them.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                statusReasonMessage.reason = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override
    public final int encodedSize(StatusReasonMessage statusReasonMessage) {
        // The terms are field 2's tagged string size, the unknown-field byte count and field 1's
        // tagged int32 size, covering exactly what encode writes.
        return ProtoAdapter.STRING.encodedSizeWithTag(2, statusReasonMessage.reason) + statusReasonMessage.unknownFields().size() + ProtoAdapter.INT32.encodedSizeWithTag(1, statusReasonMessage.status);
    }

    public final void encode(ProtoWriter protoWriter, StatusReasonMessage statusReasonMessage) throws IOException {
        // The write order is field 1, then field 2, then the raw unknown-field bytes.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, statusReasonMessage.status);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, statusReasonMessage.reason);
        protoWriter.writeBytes(statusReasonMessage.unknownFields());
    }
}

/*
 * Decodes LogInfo2 from protobuf wire format and computes its encoded size, mapping tag 1 to now
 * as int64, tag 2 to logid and tag 3 to fatal_item_ids. Decoding builds a fresh message, then
 * fills fields as tags arrive until the reader reports the end.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LogInfoAdapter extends ProtoAdapter {
    public LogInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LogInfo2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        LogInfo2 logInfo2 = new LogInfo2();
        // The token from beginMessage must be handed back to endMessage so the reader can close
        // exactly this message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag gives -1 once this message's bytes are used up; a repeated tag 1 or 2
            // overwrites the earlier value, so the last one wins.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            // Other tags are read with an adapter matching their wire encoding and
                            // dropped, which advances the reader but keeps nothing in
                            // unknownFields.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        } else {
                            logInfo2.fatal_item_ids.add(ProtoAdapter.STRING.decode(protoReader));
                        }
                    } else {
                        logInfo2.logid = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    logInfo2.now = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return logInfo2;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object o) {
        LogInfo2 logInfo = (LogInfo2) o;
        // Null fields and an empty list add zero; now = 300 costs one tag byte plus a two-byte
        // varint, 3 bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, logInfo.now) + ProtoAdapter.STRING.encodedSizeWithTag(2, logInfo.logid) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, logInfo.fatal_item_ids) + logInfo.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object o) throws IOException {
    }
}

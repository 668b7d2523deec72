/*
 * Wire ProtoAdapter for TimestampInfo with two int64 fields, create_time at tag 1 and modify_time
 * at tag 2. encodedSize and encode walk the same fields in the same order and both include the
 * message's unknown-field bytes, so the computed size matches the bytes written. decode reads tags
 * until the reader signals the end of the message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ModifyTimeProtoAdapter extends ProtoAdapter {
    public ModifyTimeProtoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TimestampInfo.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        TimestampInfo timestampInfo2 = (TimestampInfo) obj;
        // The total must equal exactly what encode writes: both tagged fields plus the raw
        // unknown-field byte count.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, timestampInfo2.create_time) + ProtoAdapter.INT64.encodedSizeWithTag(2, timestampInfo2.modify_time) + timestampInfo2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        TimestampInfo timestampInfo2 = (TimestampInfo) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, timestampInfo2.create_time);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, timestampInfo2.modify_time);
        protoWriter.writeBytes(timestampInfo2.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        TimestampInfo timestampInfo = new TimestampInfo();
        // The returned token must be handed to endMessage to close this message correctly.
        long jBeginMessage = protoReader.beginMessage();
        while (true) {
            int iNextTag = protoReader.nextTag();
            if (iNextTag == -1) {
                break;
            }
            if (iNextTag == 1) {
                timestampInfo.create_time = ProtoAdapter.INT64.decode(protoReader);
            } else if (iNextTag != 2) {
                // Unknown tags are read and skipped
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // Only tag 2 reaches here, since the branch above takes every tag other than 1 and
                // 2.
                timestampInfo.modify_time = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(jBeginMessage);
        return timestampInfo;
    }
}

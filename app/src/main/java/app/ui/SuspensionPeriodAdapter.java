/*
 * Reads and sizes SuspensionPeriod messages in protobuf form. decode creates an empty message,
 * then loops over tags until the reader signals the end with -1, routing tag 1 to from_date, 2 to
 * to_date and 3 to origin_reason. encodedSize sums each string's tagged size with the retained
 * unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SuspensionPeriodAdapter extends ProtoAdapter<SuspensionPeriod> {
    public SuspensionPeriodAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SuspensionPeriod.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, SuspensionPeriod suspensionPeriod) throws IOException {
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(SuspensionPeriod suspensionPeriod) {
        SuspensionPeriod period = suspensionPeriod;
        // Field numbers here must match decode: 1 from_date, 2 to_date, 3 origin_reason; in Wire a
        // null string adds nothing to the size.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, period.from_date) + ProtoAdapter.STRING.encodedSizeWithTag(2, period.to_date) + ProtoAdapter.STRING.encodedSizeWithTag(3, period.origin_reason) + period.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final SuspensionPeriod decode(ProtoReader protoReader) throws IOException {
        SuspensionPeriod suspensionPeriod = new SuspensionPeriod();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // endMessage must run before returning so the reader drops back to the enclosing
                // message's limit.
                protoReader.endMessage(beginMessage);
                return suspensionPeriod;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown tags are consumed with the adapter for their wire type so the
                        // cursor lands on the next tag.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    } else {
                        suspensionPeriod.origin_reason = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    suspensionPeriod.to_date = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                suspensionPeriod.from_date = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }
}

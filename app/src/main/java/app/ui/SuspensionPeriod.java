/*
 * A Wire protobuf message with three strings, from_date, to_date and origin_reason, sent as fields
 * 1, 2 and 3; its shared ADAPTER, a SuspensionPeriodAdapter, decodes and sizes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SuspensionPeriod extends Message<SuspensionPeriod, SuspensionPeriodBuilder> {
    public static final ProtoAdapter<SuspensionPeriod> ADAPTER = new SuspensionPeriodAdapter();
    public String from_date;
    public String origin_reason;
    public String to_date;

    @Override // com.squareup.wire.Message
    public final SuspensionPeriodBuilder newBuilder() {
        return null;
    }

    public SuspensionPeriod() {
        super(ADAPTER, ByteString.EMPTY);
    }
}

/*
 * Wire message with two optional int32 values, trigger_status and request_num, nested in
 * FetchCostStats under tag 3. LoadTriggerAdapter encodes it and decodes it through
 * LoadTriggerBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LoadTrigger extends Message<LoadTrigger, LoadTriggerBuilder> {
    public static final ProtoAdapter<LoadTrigger> ADAPTER = new LoadTriggerAdapter();

    public Integer trigger_status;

    public Integer request_num;

    public LoadTrigger(Integer trigger_status, Integer request_num) {
        // Starts with empty unknown fields, so only the two named values are written.
        this(trigger_status, request_num, ByteString.EMPTY);
    }

    public LoadTrigger(Integer trigger_status, Integer request_num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.trigger_status = trigger_status;
        this.request_num = request_num;
    }

    @Override
    public LoadTriggerBuilder newBuilder() {
        return null;
    }
}

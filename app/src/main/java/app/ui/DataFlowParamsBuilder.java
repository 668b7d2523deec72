/*
 * Mutable holder filled by DataFlowParamsAdapter.decode or by callers. build() turns it into an
 * immutable DataFlowParams only when all four fields are set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class DataFlowParamsBuilder extends Message.Builder<DataFlowParams, DataFlowParamsBuilder> {
    public String key;

    public String value;

    public Long repeat_times;

    public String data_flow_id;

    public DataFlowParamsBuilder() {
    }

    public DataFlowParams build() {
        if(key == null || value == null || repeat_times == null || data_flow_id == null) {
            // Throws an exception naming each field that is still null; the throw after it only
            // ends the branch.
            Internal.missingRequiredFields(key,"key", value,"value", repeat_times,"repeat_times", data_flow_id,"data_flow_id");
            throw null;
        }
        return new DataFlowParams(key, value, repeat_times, data_flow_id, buildUnknownFields());
    }
}

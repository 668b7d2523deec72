/*
 * Wire protobuf message with three optional strings: operation_id, operation_name and
 * incentive_operation_type. IncentiveOperationAdapter sets these public fields while decoding and
 * reads them when encoding, through the static ADAPTER shared by every instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IncentiveOperation extends Message<IncentiveOperation, IncentiveOperationBuilder> {
    public static final ProtoAdapter<IncentiveOperation> ADAPTER;

    public String operation_id;

    public String operation_name;

    public String incentive_operation_type;

    @Override // com.squareup.wire.Message
    public IncentiveOperationBuilder newBuilder() {
        newTypedBuilder();
        return null;
    }

    static {
        IncentiveOperationAdapter adapter = new IncentiveOperationAdapter();
        ADAPTER = adapter;
    }

    public IncentiveOperation() {
        // Starts with an empty unknown-field buffer, so unknownFields() adds nothing.
        super(ADAPTER, ByteString.EMPTY);
    }

    public IncentiveOperationBuilder newTypedBuilder() {
        return null;
    }
}

/*
 * Carries the dynamic_info string, null by default, and hands the shared static adapter and empty
 * unknown fields to the Message base on construction.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DynamicInfoMessage extends Message<DynamicInfoMessage, DynamicInfoBuilder> {
    public static final ProtoAdapter<DynamicInfoMessage> ADAPTER = new DynamicInfoAdapter();
    public String dynamic_info;

    public DynamicInfoMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public DynamicInfoBuilder newBuilder() {
        return null;
    }
}

/*
 * Message holding an Integer change type and two strings, each null until decoded; every instance
 * starts with empty unknown fields and uses the shared static PreBillInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PreBillInfo extends Message<PreBillInfo, PreBillInfoBuilder> {
    public static final ProtoAdapter<PreBillInfo> ADAPTER = new PreBillInfoAdapter();
    public Integer change_type;
    public String extra_data;
    public String pre_bill_info_log_id;

    @Override
    public PreBillInfoBuilder newBuilder() {
        return null;
    }

    public PreBillInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }
}

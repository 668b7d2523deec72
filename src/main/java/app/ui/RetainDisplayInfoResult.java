/*
 * Wire protobuf message holding two nested parts, a DialogInfo3 common_retain_display_info and a
 * VoucherRetainDisplay voucher_retain_display_info, either of which may be null;
 * RetainDisplayAdapter handles its wire form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RetainDisplayInfoResult extends Message<RetainDisplayInfoResult, RetainDisplayInfoResultBuilder> {
    public static final ProtoAdapter<RetainDisplayInfoResult> ADAPTER = new RetainDisplayAdapter();
    public DialogInfo3 common_retain_display_info;
    public VoucherRetainDisplay voucher_retain_display_info;

    public RetainDisplayInfoResult() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public RetainDisplayInfoResultBuilder newTypedBuilder() {
        return null;
    }
}

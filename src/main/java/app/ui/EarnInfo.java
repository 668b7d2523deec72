/*
 * Wire message for an earning record with a RichText title and two strings, filled field by field
 * by EarnInfoAdapter and left null when absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EarnInfo extends Message<EarnInfo, EarnInfoBuilder> {
    public static final ProtoAdapter<EarnInfo> ADAPTER = new EarnInfoAdapter();
    public String da_info;
    public String earn_amount;
    public RichText earn_title;

    public EarnInfo() {
        super(EarnInfo.ADAPTER, ByteString.EMPTY);
    }

    @Override
    public EarnInfoBuilder newBuilder() {
        return null;
    }
}

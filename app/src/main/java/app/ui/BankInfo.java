/*
 * Wire message holding a bank's code, name and icon URL as strings, each null until
 * BankInfoAdapter.decode reads its tag.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BankInfo extends Message<BankInfo, BankInfoBuilder> {
    public static final ProtoAdapter<BankInfo> ADAPTER = new BankInfoAdapter();
    public String bank_code;
    public String bank_name;
    public String icon_url;

    public BankInfoBuilder typedBuilder() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        typedBuilder();
        return null;
    }

    public BankInfo() {
        // The unknown-field bytes are fixed as empty here, so encodedSize adds nothing for them.
        super(ADAPTER, ByteString.EMPTY);
    }
}

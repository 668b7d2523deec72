/*
 * Wraps one nested DonationModuleProto that DonationModuleAdapter sets from field 1 while
 * decoding. Each instance is bound to the shared ADAPTER with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DonationModule2 extends Message<DonationModule2, DonationModuleBuilder> {
    public static final ProtoAdapter<DonationModule2> ADAPTER = new DonationModuleAdapter();
    public DonationModuleProto donation_display_module;

    @Override
    public DonationModuleBuilder newBuilder() {
        return null;
    }

    public DonationModule2() {
        super(ADAPTER, ByteString.EMPTY);
    }
}

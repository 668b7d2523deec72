/*
 * Builder type for DonationInfo2; build returns a new message with all three fields null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DonationInfoBuilder extends Message.Builder<DonationInfo2, DonationInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public DonationInfo2 build() {
        return new DonationInfo2();
    }
}

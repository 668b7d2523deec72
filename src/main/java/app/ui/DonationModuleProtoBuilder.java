/*
 * Wire builder type bound to DonationModuleProto; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DonationModuleProtoBuilder extends Message.Builder<DonationModuleProto, DonationModuleProtoBuilder> {
}

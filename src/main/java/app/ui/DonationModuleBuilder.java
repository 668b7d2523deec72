/*
 * Wire builder type bound to DonationModule2; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DonationModuleBuilder extends Message.Builder<DonationModule2, DonationModuleBuilder> {
}

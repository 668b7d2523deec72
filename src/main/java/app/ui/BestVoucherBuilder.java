/*
 * Builder type paired with BestVoucher; it declares no fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BestVoucherBuilder extends Message.Builder<BestVoucher, BestVoucherBuilder> {
}

/*
 * Wire builder type bound to BuyButton2; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BuyButton2Builder extends Message.Builder<BuyButton2, BuyButton2Builder> {
}

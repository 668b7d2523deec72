/*
 * Wire builder type bound to DepositInfo; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DepositInfoBuilder extends Message.Builder<DepositInfo, DepositInfoBuilder> {
}

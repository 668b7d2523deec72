/*
 * Wire builder for CashierResponse messages; its body declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CashierResponseBuilder extends Message.Builder<CashierResponse, CashierResponseBuilder> {
}

/*
 * Wire builder for CashierBottomSheet messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CashierBottomSheetBuilder extends Message.Builder<CashierBottomSheet, CashierBottomSheetBuilder> {
}

/*
 * Wire builder for CashierBottomSheetInfo messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CashierBottomSheetInfoBuilder extends Message.Builder<CashierBottomSheetInfo, CashierBottomSheetInfoBuilder> {
}

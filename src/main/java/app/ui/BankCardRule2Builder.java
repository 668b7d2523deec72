/*
 * Wire builder for BankCardRule2 messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BankCardRule2Builder extends Message.Builder<BankCardRule2, BankCardRule2Builder> {
}

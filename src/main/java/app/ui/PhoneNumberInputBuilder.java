/*
 * Wire builder for PhoneNumberInput messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PhoneNumberInputBuilder extends Message.Builder<PhoneNumberInput, PhoneNumberInputBuilder> {
}

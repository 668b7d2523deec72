/*
 * Wire builder for PhoneContact2 messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PhoneContact2Builder extends Message.Builder<PhoneContact2, PhoneContact2Builder> {
}

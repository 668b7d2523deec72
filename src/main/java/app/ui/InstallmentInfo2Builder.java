/*
 * Wire builder for InstallmentInfo2 messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InstallmentInfo2Builder extends Message.Builder<InstallmentInfo2, InstallmentInfo2Builder> {
}

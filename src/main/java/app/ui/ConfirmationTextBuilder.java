/*
 * Wire builder type bound to ConfirmationText; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ConfirmationTextBuilder extends Message.Builder<ConfirmationText, ConfirmationTextBuilder> {
}

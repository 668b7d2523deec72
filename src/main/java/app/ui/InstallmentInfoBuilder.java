package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type whose built message type is InstallmentInfo3; it declares no members.
 */
public final class InstallmentInfoBuilder extends Message.Builder<InstallmentInfo3, InstallmentInfoBuilder> {
}

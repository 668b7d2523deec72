package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to InstallmentOption; it declares no members itself.
 */
public final class InstallmentOptionBuilder extends Message.Builder<InstallmentOption, InstallmentOptionBuilder> {
}

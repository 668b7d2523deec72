package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to RetentionDialogInfo2; it declares no members itself.
 */
public final class RetentionDialogInfo2Builder extends Message.Builder<RetentionDialogInfo2, RetentionDialogInfo2Builder> {
}

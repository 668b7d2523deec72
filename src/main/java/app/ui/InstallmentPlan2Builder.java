/*
 * Wire builder for InstallmentPlan2 messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InstallmentPlan2Builder extends Message.Builder<InstallmentPlan2, InstallmentPlan2Builder> {
}

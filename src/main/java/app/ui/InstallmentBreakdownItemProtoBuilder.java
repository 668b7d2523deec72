/*
 * Wire builder for InstallmentBreakdownItemProto messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InstallmentBreakdownItemProtoBuilder extends Message.Builder<InstallmentBreakdownItemProto, InstallmentBreakdownItemProtoBuilder> {
}

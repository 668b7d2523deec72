/*
 * Declares a Wire builder type for VoucherMessage with no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ContentMessageBuilder extends Message.Builder<VoucherMessage, ContentMessageBuilder> {
}

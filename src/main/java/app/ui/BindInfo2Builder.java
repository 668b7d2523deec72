/*
 * Wire builder for BindInfo2 messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BindInfo2Builder extends Message.Builder<BindInfo2, BindInfo2Builder> {
}

/*
 * Wire builder for Banner2 messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class Banner2Builder extends Message.Builder<Banner2, Banner2Builder> {
}

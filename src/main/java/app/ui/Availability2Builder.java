/*
 * Wire builder for Availability2 messages; its body declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class Availability2Builder extends Message.Builder<Availability2, Availability2Builder> {
}

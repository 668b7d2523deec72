/*
 * Wire builder for IdentityInfo2 messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IdentityInfo2Builder extends Message.Builder<IdentityInfo2, IdentityInfo2Builder> {
}

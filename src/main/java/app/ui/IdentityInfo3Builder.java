/*
 * Wire builder for IdentityInfo3 messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IdentityInfo3Builder extends Message.Builder<IdentityInfo3, IdentityInfo3Builder> {
}

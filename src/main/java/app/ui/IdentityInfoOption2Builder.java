/*
 * Wire builder for IdentityInfoOption2 messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IdentityInfoOption2Builder extends Message.Builder<IdentityInfoOption2, IdentityInfoOption2Builder> {
}

/*
 * Builder type required by RightsBadge's Message type parameters; it adds no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RightsBadgeBuilder extends Message.Builder<RightsBadge, RightsBadgeBuilder> {
}

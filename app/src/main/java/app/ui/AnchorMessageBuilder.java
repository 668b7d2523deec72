/*
 * Builder type for AnchorMessage within Wire's Message.Builder hierarchy.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AnchorMessageBuilder extends Message.Builder<AnchorMessage, AnchorMessageBuilder> {
    @Override
    public final AnchorMessage build() {
        return null;
    }
}

/*
 * Builder type for DeclarationMessage within Wire's Message.Builder hierarchy.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DeclarationMessageBuilder extends Message.Builder<DeclarationMessage, DeclarationMessageBuilder> {
    @Override
    public final DeclarationMessage build() {
        return null;
    }
}

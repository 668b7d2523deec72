/*
 * Builder for EmptyMessage; build creates a new instance that carries no fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class EmptyMessageBuilder extends Message.Builder<EmptyMessage, EmptyMessageBuilder> {
    @Override
    public EmptyMessage build() {
        return new EmptyMessage();
    }
}

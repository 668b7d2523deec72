package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ComponentKeyRef. It holds no fields, so build gives a new empty ComponentKeyRef.
 */
public final class ComponentKeyRefBuilder extends Message.Builder<ComponentKeyRef, ComponentKeyRefBuilder> {
    @Override
    public ComponentKeyRef build() {
        return new ComponentKeyRef();
    }
}

package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ComponentRef2. It holds no fields, so build gives a new empty ComponentRef2.
 */
public final class ComponentRefBuilder2 extends Message.Builder<ComponentRef2, ComponentRefBuilder2> {
    @Override
    public ComponentRef2 build() {
        return new ComponentRef2();
    }
}

package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for Circle. It holds no fields, so build gives a new empty Circle.
 */
public final class CircleBuilder extends Message.Builder<Circle, CircleBuilder> {
    @Override
    public Circle build() {
        return new Circle();
    }
}

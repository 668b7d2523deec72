/*
 * Builds a new EmptyMessage2 with no unknown fields, whatever was added to the builder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class EmptyMessageBuilder2 extends Message.Builder<EmptyMessage2, EmptyMessageBuilder2> {
    public EmptyMessageBuilder2() {
    }

    @Override
    public EmptyMessage2 build() {
        return new EmptyMessage2();
    }
}

/*
 * Builder type for MemeFlagsMessage; build() returns a new instance with both flags null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MemeFlagsBuilder extends Message.Builder<MemeFlagsMessage, MemeFlagsBuilder> {
    @Override
    public MemeFlagsMessage build() {
        return new MemeFlagsMessage();
    }
}

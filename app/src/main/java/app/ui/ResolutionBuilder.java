/*
 * Mutable holder that collects width and height during decode or from newBuilder and turns them
 * into an immutable Resolution3, with both fields required.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ResolutionBuilder extends Message.Builder<Resolution3, ResolutionBuilder> {
    public Long height;
    public Long width;

    @Override
    public final Resolution3 build() {
        Long l = this.width;
        if (l == null || this.height == null) {
            // throwMissingFields always throws; the throw only satisfies the compiler
            EmptyListHolder.throwMissingFields(l, "width", this.height, "height");
            throw null;
        }
        // Unknown fields added by the adapter are carried into the built message.
        return new Resolution3(this.width, this.height, buildUnknownFields());
    }
}

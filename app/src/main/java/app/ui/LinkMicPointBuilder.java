/*
 * Mutable holder that collects x and y before creating a LinkMicPoint2; both decoding and
 * newBuilder fill it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicPointBuilder extends Message.Builder<LinkMicPoint2, LinkMicPointBuilder> {

    public Double x;

    public Double y;

    @Override
    public LinkMicPoint2 build() {
        Double d = this.x;
        if (d == null || this.y == null) {
            // both fields are required; building without them fails
            Internal.missingRequiredFields(d, "x", this.y, "y");
            throw null;
        }
        // Unknown fields gathered through addUnknownField are attached to the built message.
        return new LinkMicPoint2(this.x, this.y, buildUnknownFields());
    }
}

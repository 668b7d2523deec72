/*
 * Mutable holder for the five doubles, filled by decode or newBuilder; build requires all five and
 * otherwise passes every field with its name to Internal.missingRequiredFields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicLayoutRectBuilder extends Message.Builder<LinkMicLayoutRect, LinkMicLayoutRectBuilder> {
    public Double left;
    public Double top;
    public Double right;
    public Double bottom;
    public Double radius;

    @Override
    public LinkMicLayoutRect build() {
        // One null field is enough to fail; for example a decoded rect lacking tag 5 leaves radius
        // null, and build throws.
        if (left == null || top == null || right == null || bottom == null || radius == null) {
            // reports the missing required fields by throwing
            Internal.missingRequiredFields(left, "left", top, "top", right, "right", bottom, "bottom", radius, "radius");
            throw null;
        }
        return new LinkMicLayoutRect(this.left, this.top, this.right, this.bottom, this.radius, buildUnknownFields());
    }
}

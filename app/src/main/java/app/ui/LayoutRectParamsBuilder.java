/*
 * Builder filled by LayoutRectParamsAdapter.decode or by newBuilder; build refuses to produce a
 * LayoutRectParams while rect is null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LayoutRectParamsBuilder extends Message.Builder<LayoutRectParams, LayoutRectParamsBuilder> {
    public LinkMicLayoutRect rect;

    @Override
    public LayoutRectParams build() {
        // Checked before construction, so every message built here holds a rect.
        if (rect == null) {
            // reports the missing required field by throwing
            Internal.missingRequiredFields(rect, "rect");
            throw null;
        }
        return new LayoutRectParams(this.rect, buildUnknownFields());
    }
}

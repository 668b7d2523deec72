/*
 * Mutable builder for LinkMicLayoutCohostLayoutExtra2; build requires all three Long fields and
 * attaches any gathered unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicLayoutCohostLayoutExtraBuilder extends Message.Builder<LinkMicLayoutCohostLayoutExtra2, LinkMicLayoutCohostLayoutExtraBuilder> {
    public Long isZoomLayout;
    public Long offsetY;
    public Long scene;

    @Override
    public final LinkMicLayoutCohostLayoutExtra2 build() {
        Long l = this.isZoomLayout;
        // All three values must be non-null; otherwise the check below receives value/name pairs
        // and reports each missing field by its proto name.
        if (l != null && this.offsetY != null && this.scene != null) {
            return new LinkMicLayoutCohostLayoutExtra2(this.isZoomLayout, this.offsetY, this.scene, buildUnknownFields());
        }
        // missingRequiredFields always throws
        Internal.missingRequiredFields(l, "is_zoom_layout", this.offsetY, "offset_y", this.scene, "scene");
        throw null;
    }
}

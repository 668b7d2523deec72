/*
 * A mutable builder for LinkMicLayoutCanvasResolution2; build() needs ratio, width and height all
 * non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLayoutCanvasResolutionBuilder extends Message.Builder<LinkMicLayoutCanvasResolution2, LinkMicLayoutCanvasResolutionBuilder> {
    public Double ratio;
    public Long width;
    public Long height;

    @Override
    public final LinkMicLayoutCanvasResolution2 build() {
        if (this.ratio != null && this.width != null && this.height != null) {
            return new LinkMicLayoutCanvasResolution2(this.ratio, this.width, this.height, this.buildUnknownFields());
        } else {
            // If any of the three is null, each value is paired with its name for the helper, and
            // throw null keeps the branch from returning.
            ListUtils15.buildMissingFieldException(this.ratio, "ratio", this.width, "width", this.height, "height");
            throw null;
        }
    }
}

/*
 * Mutable staging area for LayoutMixStreamInfo. The decoder and newBuilder() fill its public
 * fields, and build() returns a message only when all three are set; otherwise it has the Wire
 * helper report the missing ones.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LayoutMixStreamInfoBuilder
extends Message.Builder<LayoutMixStreamInfo, LayoutMixStreamInfoBuilder> {
    public Long width;
    public Long height;
    public Long bitrate;

    @Override
    public final LayoutMixStreamInfo build() {
        if (this.width != null && this.height != null && this.bitrate != null) {
            return new LayoutMixStreamInfo(this.width, this.height, this.bitrate, this.buildUnknownFields());
        }
        // Reports the required fields that are still unset.
        Internal.missingRequiredFields(this.width, "width", this.height, "height", this.bitrate, "bitrate");
        throw null;
    }
}

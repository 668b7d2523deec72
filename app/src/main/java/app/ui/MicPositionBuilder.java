/*
 * Collects a mic_position and the inherited unknown fields, and turns them into an immutable
 * LinkMicLinkPosData only when the position is set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MicPositionBuilder extends Message.Builder<LinkMicLinkPosData, MicPositionBuilder> {
    public Long micPosition;

    /**
     * micPosition is required, so a message without it is never built.
     */
    public LinkMicLinkPosData build() {
        Long micPosition = this.micPosition;
        if (micPosition != null) {
            return new LinkMicLinkPosData(this.micPosition, super.buildUnknownFields());
        } else {
            // Reached only when micPosition is null, so mic_position is reported as the missing
            // field.
            throw Internal.missingRequiredFields(micPosition, "mic_position");
        }
    }
}

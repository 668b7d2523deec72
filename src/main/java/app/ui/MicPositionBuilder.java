package app.ui;

import com.squareup.wire.Message;

public final class MicPositionBuilder extends Message.Builder<LinkMicLinkPosData, MicPositionBuilder> {
    public Long micPosition;

    /**
     * micPosition is required. If throwMissingFields returns, throw null raises a
     * NullPointerException, so a message without it is never built.
     */
    public LinkMicLinkPosData build() {
        Long micPosition = this.micPosition;
        if (micPosition != null) {
            return new LinkMicLinkPosData(this.micPosition, super.buildUnknownFields());
        } else {
            ListUtils15.throwMissingFields(micPosition, "mic_position");
            throw null;
        }
    }
}

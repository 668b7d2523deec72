/*
 * Mutable staging area for a LinkMicPosition, filled by the adapter while decoding or by
 * newBuilder when copying.
 */
package app.ui;

import com.squareup.wire.Message;

/**
 * {@link LinkMicPosition} builder
 *
 */
public final class LinkMicPositionBuilder extends Message.Builder<LinkMicPosition, LinkMicPositionBuilder> {
    public String linkMicId;
    public Long position;

    /**
     * Both fields are required: if either is still null, build throws what
     * ProtoInternals.missingRequiredFields returns for the missing names instead of creating a
     * message.
     */
    @Override public LinkMicPosition build() {
        if (linkMicId == null
                || position == null) {
            throw ProtoInternals.missingRequiredFields(
                    linkMicId, "link_mic_id",
                    position, "position");
        }
        return new LinkMicPosition(linkMicId, position, super.buildUnknownFields());
    }
}

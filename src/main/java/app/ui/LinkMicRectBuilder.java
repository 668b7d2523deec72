/*
 * Mutable holder for building a LinkMicRect2; build insists that both origin and size are set
 * before constructing the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRectBuilder extends Message.Builder<LinkMicRect2, LinkMicRectBuilder> {
    public LinkMicPoint2 origin;
    public LinkMicSize2 size;

    @Override
    public LinkMicRect2 build() {
        if (this.origin == null || this.size == null) {
            // reports which required fields are missing
            ListUtils19.missingRequiredFields(this.origin, "origin", this.size, "size");
            // If the call above returns instead of throwing, throwing null raises a
            // NullPointerException, so build never yields a rectangle with a missing part.
            throw null;
        }
        return new LinkMicRect2(this.origin, this.size, buildUnknownFields());
    }
}

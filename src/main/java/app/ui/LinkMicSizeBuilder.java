/*
 * Mutable holder for a LinkMicSize2; build requires that both width and height are set before
 * constructing the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicSizeBuilder extends Message.Builder<LinkMicSize2, LinkMicSizeBuilder> {
    public Double height;
    public Double width;

    @Override
    public LinkMicSize2 build() {
        if (this.width == null || this.height == null) {
            // reports which required fields are missing
            ListUtils19.missingRequiredFields(this.width, "width", this.height, "height");
            // If the reporting call returns, throwing null raises a NullPointerException, so build
            // never returns a size with a missing dimension.
            throw null;
        }
        return new LinkMicSize2(this.width, this.height, buildUnknownFields());
    }
}

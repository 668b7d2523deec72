/*
 * Mutable holder for LinkMicPositionInfo filled by the adapter's decode and by newBuilder. build
 * requires both position and contentType to be non-null; if either is missing it ends by throwing.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicPositionInfoBuilder extends Message.Builder<LinkMicPositionInfo, LinkMicPositionInfoBuilder> {
    public LinkMicContentType2 contentType;
    public Long position;

    public LinkMicPositionInfoBuilder() {
    }

    @Override // com.squareup.wire.Message.Builder
    public LinkMicPositionInfo build() {
        Long l = this.position;
        if (l == null || this.contentType == null) {
            // Both fields are passed so the check can cover whichever is null; throw null ensures
            // a NullPointerException should the call return.
            ListUtils15.checkRequiredField(l, "position", this.contentType, "content_type");
            throw null;
        }
        return new LinkMicPositionInfo(this.position, this.contentType, buildUnknownFields());
    }
}

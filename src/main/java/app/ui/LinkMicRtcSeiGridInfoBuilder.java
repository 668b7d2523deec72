/*
 * Mutable holder for a LinkMicRtcSeiGridInfo2. build checks the five required fields, leaves extra
 * optional, and hands the collected unknown fields to the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRtcSeiGridInfoBuilder extends Message.Builder<LinkMicRtcSeiGridInfo2, LinkMicRtcSeiGridInfoBuilder> {
    public Double cornerRadius;
    public String extra;
    public Boolean isTalk;
    public LinkMicRect2 rect;
    public Long winId;
    public Long zOrder;

    @Override
    public LinkMicRtcSeiGridInfo2 build() {
        // extra is left out of this check because it is optional; any other null field blocks the
        // build.
        if (this.rect == null || this.isTalk == null || this.zOrder == null || this.cornerRadius == null || this.winId == null) {
            // reports which required fields are missing
            ListUtils19.missingRequiredFields(this.rect, "rect", this.isTalk, "is_talk", this.zOrder, "z_order", this.cornerRadius, "corner_radius", this.winId, "win_id");
            // If the reporting call returns, throwing null raises a NullPointerException, so no
            // message is built with a missing required field.
            throw null;
        }
        return new LinkMicRtcSeiGridInfo2(this.rect, this.isTalk, this.zOrder, this.cornerRadius, this.extra, this.winId, buildUnknownFields());
    }
}

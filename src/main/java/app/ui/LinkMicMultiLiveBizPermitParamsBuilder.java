/*
 * Collects the three required values for LinkMicMultiLiveBizPermitParams; decode and newBuilder
 * set the public fields directly before calling build().
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMultiLiveBizPermitParamsBuilder extends Message.Builder<LinkMicMultiLiveBizPermitParams, LinkMicMultiLiveBizPermitParamsBuilder> {

    public Long effective_seconds;

    public Boolean notice_confirmed;

    public MultiGuestPermitType permit_type;

    @Override
    public final LinkMicMultiLiveBizPermitParams build() {
        // A null in any of the three stops the build. checkRequired names the missing fields, and
        // if it returns, throw null raises a NullPointerException.
        if (this.effective_seconds == null || this.notice_confirmed == null || this.permit_type == null) {
            // reports the missing required fields
            ProtoUtils.checkRequired(this.effective_seconds, "effective_seconds", this.notice_confirmed, "notice_confirmed", this.permit_type, "permit_type");
            throw null;
        }
        return new LinkMicMultiLiveBizPermitParams(this.effective_seconds, this.notice_confirmed, this.permit_type, buildUnknownFields());
    }
}

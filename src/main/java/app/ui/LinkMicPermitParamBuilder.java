/*
 * Collects the fields of LinkMicPermitParam2, which decode and newBuilder assign directly before
 * calling build().
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicPermitParamBuilder extends Message.Builder<LinkMicPermitParam2, LinkMicPermitParamBuilder> {
    public LinkMicLinkUser2 applier;
    /**
     * This is the only field build() accepts as null, because tag 6 is optional.
     */
    public LinkMicMultiLiveBizPermitParams biz_params;
    public String invoke_id;
    public String layout_id;
    public LinkMicAgreeStatus reply_type;
    public Long scene_version;

    @Override
    public final LinkMicPermitParam2 build() {
        // A null in any of the five required fields stops the build. checkRequired names the
        // missing ones, and if it returns, throw null raises a NullPointerException.
        if (this.invoke_id == null || this.applier == null || this.reply_type == null || this.scene_version == null || this.layout_id == null) {
            // reports the missing required fields
            ProtoUtils.checkRequired(this.invoke_id, "invoke_id", this.applier, "applier", this.reply_type, "reply_type",
                    this.scene_version, "scene_version", this.layout_id, "layout_id");
            throw null;
        }
        return new LinkMicPermitParam2(this.invoke_id, this.applier, this.reply_type, this.scene_version, this.layout_id, this.biz_params, buildUnknownFields());
    }
}

/*
 * Mutable builder for LinkMicMediaParam, filled by LinkMicMediaParamAdapter.decode or by
 * LinkMicMediaParam.newBuilder, with one public field per message field plus the unknown fields
 * inherited from Message.Builder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMediaParamBuilder extends Message.Builder<LinkMicMediaParam, LinkMicMediaParamBuilder> {
    public String businessId;
    public Long capFpsMax;
    public Long capFpsMin;
    public Long capHeight;
    public Long capWidth;
    public Long codecFps;
    public Long codecHeight;
    public Long codecWidth;
    public Long effectFps;
    public Long effectHeight;
    public Long effectWidth;

    public LinkMicMediaParam build() {
        Long l = this.capFpsMin;
        // All eleven fields are required. A single null sends build to missingFields with value
        // and field-name pairs, and the throw null after it raises a NullPointerException if that
        // call returns.
        if (l == null || this.capFpsMax == null || this.capWidth == null || this.capHeight == null || this.effectFps == null || this.effectWidth == null || this.effectHeight == null || this.codecFps == null || this.codecWidth == null || this.codecHeight == null || this.businessId == null) {
            ListUtils15.missingFields(l, "cap_fps_min", this.capFpsMax, "cap_fps_max", this.capWidth, "cap_width", this.capHeight, "cap_height", this.effectFps, "effect_fps", this.effectWidth, "effect_width", this.effectHeight, "effect_height", this.codecFps, "codec_fps", this.codecWidth, "codec_width", this.codecHeight, "codec_height", this.businessId, "business_id");
            throw null;
        }
        return new LinkMicMediaParam(this.capFpsMin, this.capFpsMax, this.capWidth, this.capHeight, this.effectFps, this.effectWidth, this.effectHeight, this.codecFps, this.codecWidth, this.codecHeight, this.businessId, buildUnknownFields());
    }
}

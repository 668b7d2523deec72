/*
 * Mutable builder for LinkMicResolutionModel, filled by newBuilder and by the adapter's decode.
 * Its field names differ from the message's: cropWidth, cropHeight, frameRate, bitrate and
 * bitrate12 carry w, h, fps, bits and bits_1_2.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicResolutionModelBuilder extends Message.Builder<LinkMicResolutionModel, LinkMicResolutionModelBuilder> {
    public Long bitrate;
    public Long bitrate12;
    public String businessId;
    public Long cropHeight;
    public Long cropWidth;
    public Long effectHeight;
    public Long effectWidth;
    public Long frameRate;

    @Override // com.squareup.wire.Message.Builder
    public final LinkMicResolutionModel build() {
        // All eight fields are required. If any is null, every value is passed with its message
        // field name to ListUtils15.missingRequiredFields, and no model is returned because
        // control ends in that call or at the throw. Otherwise the constructor receives the values
        // in tag order.
        Long l = this.effectWidth;
        if (l == null || this.effectHeight == null || this.cropWidth == null || this.cropHeight == null || this.frameRate == null || this.bitrate == null || this.bitrate12 == null || this.businessId == null) {
            ListUtils15.missingRequiredFields(l, "effect_width", this.effectHeight, "effect_height", this.cropWidth, "w", this.cropHeight, "h", this.frameRate, "fps", this.bitrate, "bits", this.bitrate12, "bits_1_2", this.businessId, "business_id");
            throw null;
        }
        return new LinkMicResolutionModel(this.effectWidth, this.effectHeight, this.cropWidth, this.cropHeight, this.frameRate, this.bitrate, this.bitrate12, this.businessId, buildUnknownFields());
    }
}

/*
 * Mutable staging object for LayoutSeiContainerInfo, filled by the adapter's decode or by
 * newBuilder. build requires layout_key, ratio, mode, has_split_line and dsl_version, passes
 * layoutId and customInsets through even when null, and attaches the unknown fields gathered so
 * far.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutSeiContainerInfoBuilder extends Message.Builder<LayoutSeiContainerInfo, LayoutSeiContainerInfoBuilder> {
    public LayoutInsets customInsets;
    public Long dslVersion;
    public Boolean hasSplitLine;
    public String layoutId;
    public String layoutKey;
    public String mode;
    public Double ratio;

    @Override
    public LayoutSeiContainerInfo build() {
        String str = this.layoutKey;
        if (str == null || this.ratio == null || this.mode == null || this.hasSplitLine == null || this.dslVersion == null) {
            // reports the missing required fields by throwing
            EmptyListHolder.throwMissingFields(str, "layout_key", this.ratio, "ratio", this.mode, "mode", this.hasSplitLine, "has_split_line", this.dslVersion, "dsl_version");
            // Ends the branch for Java's flow rules, so no message is created with a missing
            // required field.
            throw null;
        }
        return new LayoutSeiContainerInfo(this.layoutId, this.layoutKey, this.ratio, this.mode, this.hasSplitLine, this.customInsets, this.dslVersion, buildUnknownFields());
    }
}

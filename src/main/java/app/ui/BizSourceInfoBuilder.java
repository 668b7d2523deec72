/*
 * Builder for BizSourceInfo in which switch_id, source_str and source_id are required, while
 * bizSource may stay null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BizSourceInfoBuilder extends Message.Builder<BizSourceInfo, BizSourceInfoBuilder> {
    public BizPipelineSource2 bizSource;
    public String sourceId;
    public String sourceStr;
    public String switchId;

    @Override
    public final BizSourceInfo build() {
        String str = this.switchId;
        if (str != null && this.sourceStr != null && this.sourceId != null) {
            // The constructor takes switchId, sourceStr and sourceId, then bizSource, which
            // differs from the order the fields are declared in here.
            return new BizSourceInfo(this.switchId, this.sourceStr, this.sourceId, this.bizSource, buildUnknownFields());
        }
        // missingRequiredFields always throws
        ListUtils15.missingRequiredFields(str, "switch_id", this.sourceStr, "source_str", this.sourceId, "source_id");
        throw null;
    }
}

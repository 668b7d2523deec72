/*
 * Mutable holder that decode and newBuilder fill. build checks both required strings and then
 * creates the immutable message with the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class BizPipelineSourceBuilder extends Message.Builder<BizPipelineSource2, BizPipelineSourceBuilder> {
    public String bizSource;
    public String bizSourceId;

    @Override
    public final BizPipelineSource2 build() {
        final String bizSource = this.bizSource;
        if (bizSource == null || this.bizSourceId == null) {
            // Each value is passed with its field name, so the error can list whichever of the two
            // is still null.
            throw Internal.missingRequiredFields(bizSource, "biz_source", this.bizSourceId, "biz_source_id");
        }
        return new BizPipelineSource2(this.bizSource, this.bizSourceId, this.buildUnknownFields());
    }
}

/*
 * Collects the fields of a BizSource. build returns a message only when source is set; otherwise
 * Wire's Internal.missingRequiredFields throws an IllegalStateException naming source, so the
 * throw null line is not reached.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class BizSourceBuilder extends Message.Builder<BizSource, BizSourceBuilder> {
    public BizPipelineSource2 source;

    @Override
    public BizSource build() {
        BizPipelineSource2 biz_pipeline_source = this.source;
        if (biz_pipeline_source != null)
            return new BizSource(this.source, super.buildUnknownFields());
        else
            Internal.missingRequiredFields(biz_pipeline_source, "source");
            throw null;
    }
}

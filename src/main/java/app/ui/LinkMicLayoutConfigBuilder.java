/*
 * Mutable holder filled by LinkMicLayoutConfigAdapter.decode or newBuilder; build returns a
 * LinkMicLayoutConfig2 only when all three fields are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLayoutConfigBuilder extends Message.Builder<LinkMicLayoutConfig2, LinkMicLayoutConfigBuilder> {
    public ArchType archType;
    public LayoutModel2 layoutModel;
    public PipelineSource2 pipelineSource;

    @Override
    public LinkMicLayoutConfig2 build() {
        // Missing fields are reported under the message's field names arch_type, model and source,
        // not the builder's.
        if (archType == null || layoutModel == null || pipelineSource == null) {
            // reports the missing required fields by throwing
            ListUtils15.missingRequiredFields(archType, "arch_type", layoutModel, "model", pipelineSource, "source");
            throw null;
        }
        return new LinkMicLayoutConfig2(this.archType, this.layoutModel, this.pipelineSource, buildUnknownFields());
    }
}

/*
 * Mutable holder filled by decode or newBuilder. build wraps arch type, layout key, source and
 * collected unknown fields into a PipelineLayoutSpec; its null branch always ends in a throw, so
 * no message lacking a field is returned.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PipelineLayoutSpecBuilder extends Message.Builder<PipelineLayoutSpec, PipelineLayoutSpecBuilder> {
    public ArchType archType;
    public String layoutKey;
    public PipelineSource source;

    @Override // com.squareup.wire.Message.Builder
    public final PipelineLayoutSpec build() {
        ArchType archType = this.archType;
        if (archType == null || this.layoutKey == null || this.source == null) {
            EmptyListHolder.missingRequiredFields(this.archType, "arch_type", this.layoutKey, "layout_key", this.source, "source");
            throw null;
        }
        return new PipelineLayoutSpec(archType, this.layoutKey, this.source, buildUnknownFields());
    }
}

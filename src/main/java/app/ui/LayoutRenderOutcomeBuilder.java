/*
 * Mutable holder filled by decode or newBuilder. build wraps arch type, result, source and
 * collected unknown fields into a LayoutRenderOutcome; its null branch always ends in a throw, so
 * no message lacking a field is returned.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutRenderOutcomeBuilder extends Message.Builder<LayoutRenderOutcome, LayoutRenderOutcomeBuilder> {
    public ArchType archType;
    public LayoutRenderResult result;
    public PipelineSource source;

    @Override // com.squareup.wire.Message.Builder
    public final LayoutRenderOutcome build() {
        ArchType archType = this.archType;
        if (archType == null || this.result == null || this.source == null) {
            EmptyListHolder.missingRequiredFields(this.archType, "arch_type", this.result, "result", this.source, "source");
            throw null;
        }
        return new LayoutRenderOutcome(archType, this.result, this.source, buildUnknownFields());
    }
}

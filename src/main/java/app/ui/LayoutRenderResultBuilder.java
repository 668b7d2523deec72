/*
 * Mutable holder filled by decode or newBuilder. build wraps full info, diff info and collected
 * unknown fields into a LayoutRenderResult; its null branch always ends in a throw, so no message
 * lacking a field is returned.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutRenderResultBuilder extends Message.Builder<LayoutRenderResult, LayoutRenderResultBuilder> {
    public LinkMicLayoutDiffInfo diffInfo;
    public LinkMicLayoutRenderInfo fullInfo;

    @Override // com.squareup.wire.Message.Builder
    public final LayoutRenderResult build() {
        LinkMicLayoutRenderInfo linkMicLayoutRenderInfo = this.fullInfo;
        if (linkMicLayoutRenderInfo == null || this.diffInfo == null) {
            EmptyListHolder.missingRequiredFields(linkMicLayoutRenderInfo, "full_info", this.diffInfo, "diff_info");
            throw null;
        }
        return new LayoutRenderResult(this.fullInfo, this.diffInfo, buildUnknownFields());
    }
}

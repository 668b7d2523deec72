/*
 * Mutable holder filled by decode or newBuilder. build wraps the three fields and collected
 * unknown fields into an ArchTypeChange, and its null branch always ends in a throw, so no message
 * with a missing field is returned.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ArchTypeChangeBuilder extends Message.Builder<ArchTypeChange, ArchTypeChangeBuilder> {
    public ArchType newArchType;
    public ArchType oldArchType;
    public PipelineSource source;

    @Override // com.squareup.wire.Message.Builder
    public final ArchTypeChange build() {
        ArchType archType = this.oldArchType;
        if (archType == null || this.newArchType == null || this.source == null) {
            EmptyListHolder.missingRequiredFields(this.oldArchType, "old_arch_type", this.newArchType, "new_arch_type", this.source, "source");
            throw null;
        }
        return new ArchTypeChange(archType, this.newArchType, this.source, buildUnknownFields());
    }
}

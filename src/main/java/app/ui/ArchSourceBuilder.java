/*
 * Accumulates the fields of an ArchSource. build constructs the message only when archType, source
 * and bizSource are all non-null; otherwise it passes every value with its field name to
 * ListUtils15.missingRequiredFields, followed by throw null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ArchSourceBuilder extends Message.Builder<ArchSource, ArchSourceBuilder> {
    public ArchType archType;
    public LinkMicLayoutEndSourceWire source;
    public BizPipelineSource2 bizSource;


    public final ArchSource build() {
        ArchType arch_type = this.archType;
        if (arch_type == null || this.source == null || this.bizSource == null) {
            ListUtils15.missingRequiredFields(arch_type, "arch_type", this.source, "source", this.bizSource, "biz_source");
            throw null;
        }
        return new ArchSource(this.archType, this.source, this.bizSource, super.buildUnknownFields());
    }
}

/*
 * Collects the fields of a LayoutSource. build needs source and bizSource both non-null; otherwise
 * it hands each value and its field name to ListUtils15.missingRequiredFields, followed by throw
 * null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutSourceBuilder extends Message.Builder<LayoutSource, LayoutSourceBuilder> {
    public LinkMicLayoutEndSourceWire source;
    public BizPipelineSource2 bizSource;

    @Override
    public LayoutSource build() {
        if (this.source == null || this.bizSource == null) {
            ListUtils15.missingRequiredFields(this.source, "source", this.bizSource, "biz_source");
            throw null;
        }
        return new LayoutSource(this.source, this.bizSource, super.buildUnknownFields());
    }
}

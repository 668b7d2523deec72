/*
 * Holds the three ParseLayoutResult fields while decoding or copying, and turns them into an
 * immutable message only when all three are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ParseLayoutResultBuilder extends Message.Builder<ParseLayoutResult, ParseLayoutResultBuilder> {
    public ArchType archType;
    public LinkMicLayoutData2 layoutData;
    public Long parseLayoutCostMs;

    @Override
    public final ParseLayoutResult build() {
        final ArchType archType = this.archType;
        // The nested checks reach the constructor only when all three fields are non-null. Any gap
        // falls through to missingRequiredFields, which receives each value with its field name.
        if (archType != null) {
            final LinkMicLayoutData2 layoutData = this.layoutData;
            if (layoutData != null) {
                final Long parseLayoutCostMs = this.parseLayoutCostMs;
                if (parseLayoutCostMs != null) {
                    return new ParseLayoutResult(this.archType, layoutData, parseLayoutCostMs, this.buildUnknownFields());
                }
            }
        }
        EmptyListHolder.missingRequiredFields(archType, "arch_type", this.layoutData, "layout_data", this.parseLayoutCostMs, "parse_layout_cost_ms");
        throw null;
    }
}

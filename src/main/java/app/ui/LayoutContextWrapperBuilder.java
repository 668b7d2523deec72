/*
 * Mutable holder filled by decode or newBuilder before build makes a LayoutContextWrapper2.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutContextWrapperBuilder extends Message.Builder<LayoutContextWrapper2, LayoutContextWrapperBuilder> {
    public LinkMicLayoutContext2 layout_context;

    @Override
    public LayoutContextWrapper2 build() {
        // layout_context is required; when it is null, ListUtils15.missingRequiredFields is called
        // and the method never returns normally.
        if (this.layout_context != null) {
            return new LayoutContextWrapper2(this.layout_context, buildUnknownFields());
        }
        ListUtils15.missingRequiredFields(this.layout_context, "layout_context");
        throw null;
    }
}

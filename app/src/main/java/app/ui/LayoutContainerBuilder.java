/*
 * Mutable holder that LayoutContainerAdapter.decode and LayoutContainer3.newBuilder fill field by
 * field before build turns it into an immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutContainerBuilder extends Message.Builder<LayoutContainer3, LayoutContainerBuilder> {
    public String mode;
    public Boolean hasSplitLine;

    @Override
    public LayoutContainer3 build() {
        String str = this.mode;
        if (str == null || this.hasSplitLine == null) {
            // reports the missing required fields by throwing
            EmptyListHolder.throwMissingFields(str, "mode", this.hasSplitLine, "has_split_line");
            // throw null only ends the branch for Java's flow rules; if it ran, it would raise
            // NullPointerException.
            throw null;
        }
        return new LayoutContainer3(this.mode, this.hasSplitLine, buildUnknownFields());
    }
}

/*
 * Mutable staging object for LayoutInsets, filled by LayoutInsetsAdapter.decode or
 * LayoutInsets.newBuilder. build checks that left, top, right and bottom are all set before
 * creating the immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutInsetsBuilder extends Message.Builder<LayoutInsets, LayoutInsetsBuilder> {
    public Double bottom;
    public Double left;
    public Double right;
    public Double top;

    @Override
    public LayoutInsets build() {
        Double d = this.left;
        if (d == null || this.top == null || this.right == null || this.bottom == null) {
            // reports the missing required fields by throwing
            EmptyListHolder.throwMissingFields(d, "left", this.top, "top", this.right, "right", this.bottom, "bottom");
            // Ends the branch for Java's flow rules, so the constructor below is never reached
            // with a null side.
            throw null;
        }
        return new LayoutInsets(this.left, this.top, this.right, this.bottom, buildUnknownFields());
    }
}

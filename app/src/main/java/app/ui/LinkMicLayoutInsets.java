/*
 * Immutable value holding four double insets for a link-mic layout, with value-based equals and
 * hashCode and a readable toString. toBox converts it into a LayoutInsets built from boxed
 * Doubles.
 */
package app.ui;

public final class LinkMicLayoutInsets {
    public final double bottom;
    public final double left;
    public final double right;
    public final double top;

    public final LayoutInsets toBox() {
        // Arguments go in left, top, right, bottom order, which matches the constructor rather
        // than the order the fields are declared in.
        return new LayoutInsets(Double.valueOf(this.left), Double.valueOf(this.top), Double.valueOf(this.right), Double.valueOf(this.bottom));
    }

    public LinkMicLayoutInsets(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final String toString() {
        // For new LinkMicLayoutInsets(1, 2, 3, 4) this produces LinkMicLayoutInsets(left=1.0,
        // top=2.0, right=3.0, bottom=4.0).
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("LinkMicLayoutInsets(left=");
        double d = this.left;
        StringBuilder stringBuilder2 = stringBuilder.append(d).append(", top=");
        d = this.top;
        StringBuilder stringBuilder3 = stringBuilder2.append(d).append(", right=");
        d = this.right;
        stringBuilder3 = stringBuilder3.append(d).append(", bottom=");
        d = this.bottom;
        return StringBuilderUtils.build(stringBuilder3.append(d).append(')'));
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination over the four hashes in left, top, right,
        // bottom order, so the same inset values placed on different sides hash differently.
        return (((((ViewUtils5.hashDouble(this.left) * 31) + ViewUtils5.hashDouble(this.top)) * 31) + ViewUtils5.hashDouble(this.right)) * 31) + ViewUtils5.hashDouble(this.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkMicLayoutInsets)) {
            return false;
        }
        LinkMicLayoutInsets linkMicLayoutInsets = (LinkMicLayoutInsets) other;
        // Double.compare is used instead of ==, so NaN counts as equal to NaN and 0.0 counts as
        // different from -0.0.
        if (Double.compare(this.left, linkMicLayoutInsets.left) != 0) {
            return false;
        }
        if (Double.compare(this.top, linkMicLayoutInsets.top) != 0) {
            return false;
        }
        if (Double.compare(this.right, linkMicLayoutInsets.right) != 0) {
            return false;
        }
        if (Double.compare(this.bottom, linkMicLayoutInsets.bottom) == 0) {
            return true;
        }
        return false;
    }
}

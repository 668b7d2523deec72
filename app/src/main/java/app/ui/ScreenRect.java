/*
 * Immutable rectangle of four double edges, with value equality, a matching hash and a readable
 * string form.
 */
package app.ui;

public final class ScreenRect {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public ScreenRect(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Compares each edge with Double.compare, so two NaN edges count as equal while 0.0 and -0.0
     * do not.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ScreenRect)) {
            return false;
        }

        if(Double.compare(this.left, ((ScreenRect)other).left) != 0) {
            return false;
        }

        if(Double.compare(this.top, ((ScreenRect)other).top) != 0) {
            return false;
        }

        if(Double.compare(this.right, ((ScreenRect)other).right) != 0) {
            return false;
        }

        return Double.compare(this.bottom, ((ScreenRect)other).bottom) == 0;
    }

    /**
     * Combines the edge hashes in the order left, top, right, bottom with multiplier 31 (0x1F), so
     * swapping two edges usually changes the result.
     */
    @Override
    public final int hashCode() {
        return ((((ViewUtils5.hashDouble(this.left) * 0x1F + ViewUtils5.hashDouble(this.top)) * 0x1F + ViewUtils5.hashDouble(this.right)) * 0x1F) + ViewUtils5.hashDouble(this.bottom));
    }

    /**
     * Produces text such as ScreenRect(left=0.0, top=1.5, right=2.0, bottom=3.0), using the
     * default decimal form of each double.
     */
    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ScreenRect(left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}

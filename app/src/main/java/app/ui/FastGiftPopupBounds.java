/*
 * Immutable value type holding the four integer edges of a popup rectangle, with field-by-field
 * equality, a matching hash and a readable string form.
 */
package app.ui;

/** Popup rectangle (left, top, right, bottom) used to detect taps outside the popup. */
public final class FastGiftPopupBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Edges are stored as given; nothing checks that left is below right or top below bottom.
     */
    public FastGiftPopupBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // --- data class boilerplate below -------------------------------------

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals never throws.
        if (!(other instanceof FastGiftPopupBounds)) return false;
        FastGiftPopupBounds o = (FastGiftPopupBounds) other;
        if (left != o.left) return false;
        if (top != o.top) return false;
        if (right != o.right) return false;
        return bottom == o.bottom;
    }

    @Override
    public final int hashCode() {
        // Folds the edges in the order equals compares them, multiplying by 31 each step; for (1,
        // 2, 3, 4) it gives ((1*31+2)*31+3)*31+4 = 31810.
        int h = left;
        h = h * 31 + top;
        h = h * 31 + right;
        h = h * 31 + bottom;
        return h;
    }

    @Override
    public final String toString() {
        // Produces text such as FastGiftPopupBounds(left=0, top=10, right=100, bottom=50).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("FastGiftPopupBounds(left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        sb.append(", right=");
        sb.append(right);
        sb.append(", bottom=");
        sb.append(bottom);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}

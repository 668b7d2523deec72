/*
 * Immutable four-sided padding holding left, top, right and bottom ints, with value equality over
 * all four fields. equals and hashCode agree, so two instances built from the same numbers compare
 * equal and hash alike. toString writes them in the form Padding(left=…, top=…, right=…,
 * bottom=…).
 */
package app.ui;

public final class Padding3 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Padding3(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Padding3)) {
            return false;
        }
        Padding3 other = (Padding3) obj;
        if (this.left != other.left) {
            return false;
        }
        if (this.top != other.top) {
            return false;
        }
        if (this.right != other.right) {
            return false;
        }
        if (this.bottom != other.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the sides with multiplier 31 in left, top, right, bottom order; for 8, 8, 8, 8
        // that is ((8*31+8)*31+8)*31+8 = 246272. Int overflow wraps without throwing.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("Padding(left=");
        newBuilder.append(this.left);
        newBuilder.append(", top=");
        newBuilder.append(this.top);
        newBuilder.append(", right=");
        newBuilder.append(this.right);
        newBuilder.append(", bottom=");
        newBuilder.append(this.bottom);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}

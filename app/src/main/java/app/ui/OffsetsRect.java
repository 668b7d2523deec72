/*
 * Immutable, serializable value holding four integer sides, compared and hashed by all four
 * together. The getters return the fields as stored, and copy builds a new instance from its
 * arguments alone, so no current value carries over.
 */
package app.ui;

import java.io.Serializable;

public final class OffsetsRect implements Serializable {
    public static final int $stable = 0;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * All four sides default to zero.
     */
    public OffsetsRect() {
        this(0, 0, 0, 0);
    }

    public OffsetsRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Every side must be passed; to keep a side unchanged, pass its getter value.
     */
    public final OffsetsRect copy(int left, int top, int right, int bottom) {
        return new OffsetsRect(left, top, right, bottom);
    }

    /**
     * Two instances are equal only when left, top, right and bottom all match; an object of any
     * other type is never equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OffsetsRect)) {
            return false;
        }

        OffsetsRect that = (OffsetsRect) other;

        if (this.left != that.left) {
            return false;
        }
        if (this.top != that.top) {
            return false;
        }
        if (this.right != that.right) {
            return false;
        }
        if (this.bottom != that.bottom) {
            return false;
        }
        return true;
    }

    /**
     * Folds left, top, right and bottom with multiplier 31. For (1, 2, 3, 4) the running value
     * goes 1, 33, 1026, 31810, and large values wrap on int overflow.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.left);
        result = result * 31 + Integer.hashCode(this.top);
        result = result * 31 + Integer.hashCode(this.right);
        result = result * 31 + Integer.hashCode(this.bottom);
        return result;
    }

    /**
     * For (1, 2, 3, 4) this produces OffsetsRect(left=1, top=2, right=3, bottom=4).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OffsetsRect(left=").append(this.left).append(", top=").append(this.top);
        builder.append(", right=").append(this.right).append(", bottom=").append(this.bottom);
        builder.append(')');
        return builder.toString();
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getRight() {
        return this.right;
    }

    public final int getTop() {
        return this.top;
    }
}

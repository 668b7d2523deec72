/*
 * Immutable Serializable value holding one count; equality, hashing and copy all work purely on
 * that count.
 */
package app.ui;

import java.io.Serializable;

public final class SkeletonInfo2 implements Serializable {
    public static final int $stable = 0;
    public final int count;

    public final int getCount() {
        return this.count;
    }

    public SkeletonInfo2(int count) {
        this.count = count;
    }

    public final SkeletonInfo2 copy(int count) {
        return new SkeletonInfo2(count);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkeletonInfo2)) {
            return false;
        }
        return this.count == ((SkeletonInfo2) other).count;
    }

    @Override
    public int hashCode() {
        // The count itself is the hash, consistent with equals, so two instances with count 3 hash
        // and compare equal.
        return this.count;
    }

    @Override
    public String toString() {
        // Builds through StringBuilderPool; count 3 renders as "SkeletonInfo(count=3)", without
        // the 2 in the class name.
        return StringBuilderPool.buildAndRecycle(StringBuilderPool.obtain().append("SkeletonInfo(count=").append(this.count).append(')'));
    }
}

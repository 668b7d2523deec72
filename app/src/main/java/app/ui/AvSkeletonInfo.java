/*
 * Immutable holder of one int id, set to -1 by the no-argument constructor, with equality, hashing
 * and text all based on id.
 */
package app.ui;

public final class AvSkeletonInfo {
    public final int id;

    public AvSkeletonInfo() {
        this(-1);
    }

    public AvSkeletonInfo(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null or other-type argument fails the instanceof test and yields false.
            return (obj instanceof AvSkeletonInfo) && this.id == ((AvSkeletonInfo) obj).id;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("AVSkeletonInfo(id=").append(this.id).append(')'));
    }
}

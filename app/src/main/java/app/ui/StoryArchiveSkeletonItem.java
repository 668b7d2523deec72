/*
 * Placeholder list item identified only by its index; diff identity, equality and hashing all rest
 * on that one integer.
 */
package app.ui;

public final class StoryArchiveSkeletonItem extends BaseDiffItem4 {
    public final int index;

    public StoryArchiveSkeletonItem(int index) {
        this.index = index;
    }

    @Override
    public boolean areItemTheSame(DiffItem2 diffItem) {
        // Two items count as the same diff item only when both are this type and their indexes
        // match; any other DiffItem2 yields false.
        if (diffItem instanceof StoryArchiveSkeletonItem && index == ((StoryArchiveSkeletonItem) diffItem).index) {
            return true;
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StoryArchiveSkeletonItem)) return false;
        StoryArchiveSkeletonItem other = (StoryArchiveSkeletonItem) obj;
        if (this.index != other.index) return false;
        return true;
    }

    public int hashCode() {
        return index;
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StoryArchiveV2ListSkeletonItem(index=").append(index).append(')'));
    }
}

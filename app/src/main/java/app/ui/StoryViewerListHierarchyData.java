/*
 * Immutable ChannelSource carrying one boolean flag, with value equality on that flag and a
 * no-argument constructor that sets it to false.
 */
package app.ui;

public final class StoryViewerListHierarchyData implements ChannelSource {
    public final boolean isFriendsSimpleDetail;

    public StoryViewerListHierarchyData(boolean isFriendsSimpleDetail) {
        this.isFriendsSimpleDetail = isFriendsSimpleDetail;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoryViewerListHierarchyData)) {
            return false;
        }
        StoryViewerListHierarchyData that = (StoryViewerListHierarchyData) other;
        // Only the flag is compared, so every instance equals either new
        // StoryViewerListHierarchyData() or new StoryViewerListHierarchyData(true).
        return this.isFriendsSimpleDetail == that.isFriendsSimpleDetail;
    }

    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isFriendsSimpleDetail);
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("StoryViewerListHierarchyData(isFriendsSimpleDetail=");
        stringBuilderNewBuilder.append(this.isFriendsSimpleDetail);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }

    /**
     * Default form, equal to passing false explicitly.
     */
    public StoryViewerListHierarchyData() {
        this(false);
    }
}

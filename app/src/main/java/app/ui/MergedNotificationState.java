/*
 * Immutable value holding a filter type and a group for the activity page and for the follower
 * page. Equality, hashing and the printed form all cover exactly these four ints. The pager
 * adapter and the page listener read it from the fragment's view model. The adapter uses it to
 * build page arguments, and the listener uses it to choose which filter type to mark read.
 */
package app.ui;

public final class MergedNotificationState implements ViewState {
    public final int activityFilterType;
    public final int activityGroup;
    public final int followerFilterType;
    public final int followerGroup;

    /**
     * The argument is not read. This constructor, and the no-argument one through it, always set
     * the four fields to 13, 602, 9 and 533 in declaration order.
     */
    public MergedNotificationState(int flags) {
        this(13, 602, 9, 533);
    }

    public MergedNotificationState(int activityFilterType, int activityGroup, int followerFilterType, int followerGroup) {
        this.activityFilterType = activityFilterType;
        this.activityGroup = activityGroup;
        this.followerFilterType = followerFilterType;
        this.followerGroup = followerGroup;
    }

    public MergedNotificationState() {
        this(0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MergedNotificationState
            && this.activityFilterType == ((MergedNotificationState) obj).activityFilterType
            && this.activityGroup == ((MergedNotificationState) obj).activityGroup
            && this.followerFilterType == ((MergedNotificationState) obj).followerFilterType
            && this.followerGroup == ((MergedNotificationState) obj).followerGroup;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier fold in field order, so two states with the same values
        // in different fields, such as groups 1 and 2 versus 2 and 1, usually hash differently.
        return (((((Integer.hashCode(this.activityFilterType) * 31)
                + Integer.hashCode(this.activityGroup)) * 31)
                + Integer.hashCode(this.followerFilterType)) * 31)
                + Integer.hashCode(this.followerGroup);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MergedNotificationState(activityFilterType=");
        sb.append(this.activityFilterType);
        sb.append(", activityGroup=");
        sb.append(this.activityGroup);
        sb.append(", followerFilterType=");
        sb.append(this.followerFilterType);
        sb.append(", followerGroup=");
        sb.append(this.followerGroup);
        sb.append(')');
        return sb.toString();
    }
}

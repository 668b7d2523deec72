/*
 * Immutable value object holding comment-filter state as four ints and three booleans. equals,
 * hashCode and toString all cover the same seven fields in the same order, so equal instances
 * always produce equal hashes and identical text.
 */
package app.ui;

public final class CommentFilterSettings {
    public final boolean careModeStatus;
    public final boolean commentFilterAll;
    public final int commentFilterStatus;
    public final int commentOffensiveFilter;
    public final int filterAllExpired;
    public final boolean isCommentManagerVisible;
    public final int isVulnerableUser;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also fails for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof CommentFilterSettings)) {
            return false;
        }
        CommentFilterSettings commentFilterSettings = (CommentFilterSettings) obj;
        return this.commentOffensiveFilter == commentFilterSettings.commentOffensiveFilter && this.commentFilterAll == commentFilterSettings.commentFilterAll && this.careModeStatus == commentFilterSettings.careModeStatus && this.commentFilterStatus == commentFilterSettings.commentFilterStatus && this.isCommentManagerVisible == commentFilterSettings.isCommentManagerVisible && this.isVulnerableUser == commentFilterSettings.isVulnerableUser && this.filterAllExpired == commentFilterSettings.filterAllExpired;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in which booleans go through HashUtils.hashBoolean, and int
        // overflow wraps silently. filterAllExpired is added last and is not multiplied, so two
        // instances that differ only there, 0 against 1, have hashes exactly 1 apart.
        return (((((((((((this.commentOffensiveFilter * 31) + HashUtils.hashBoolean(this.commentFilterAll)) * 31) + HashUtils.hashBoolean(this.careModeStatus)) * 31) + this.commentFilterStatus) * 31) + HashUtils.hashBoolean(this.isCommentManagerVisible)) * 31) + this.isVulnerableUser) * 31) + this.filterAllExpired;
    }

    @Override
    public final String toString() {
        StringBuilder next = StringBuilderUtils.newBuilder().append("CommentFilterSettings(commentOffensiveFilter=");
        StringBuilder append = next.append(this.commentOffensiveFilter).append(", commentFilterAll=").append(this.commentFilterAll).append(", careModeStatus=").append(this.careModeStatus).append(", commentFilterStatus=").append(this.commentFilterStatus).append(", isCommentManagerVisible=").append(this.isCommentManagerVisible).append(", isVulnerableUser=").append(this.isVulnerableUser).append(", filterAllExpired=").append(this.filterAllExpired).append(')');
        return StringBuilderUtils.build(append);
    }

    /**
     * Argument order differs from field order: i, i2, i3 and i4 go to commentOffensiveFilter,
     * commentFilterStatus, isVulnerableUser and filterAllExpired, and z, z2 and z3 go to
     * commentFilterAll, careModeStatus and isCommentManagerVisible. Swapping two arguments of the
     * same type still compiles.
     */
    public CommentFilterSettings(int i, int i2, int i3, int i4, boolean z, boolean z2, boolean z3) {
        this.commentOffensiveFilter = i;
        this.commentFilterAll = z;
        this.careModeStatus = z2;
        this.commentFilterStatus = i2;
        this.isCommentManagerVisible = z3;
        this.isVulnerableUser = i3;
        this.filterAllExpired = i4;
    }
}

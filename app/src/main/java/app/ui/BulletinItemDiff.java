/*
 * Holds ten immutable flags that mark which parts of a bulletin list item changed, plus whether
 * only the data needs updating, and gives them value semantics. Instances are built once through
 * the ten-argument constructor and are then compared, hashed or printed flag by flag. equals,
 * hashCode and toString all walk the flags in constructor order, not declaration order.
 */
package app.ui;

public final class BulletinItemDiff {
    /**
     * The fields are declared alphabetically, which differs from the constructor's parameter
     * order; match arguments by position against the constructor, not against this list.
     */
    public final boolean isBackgroundChange;
    public final boolean isBadgeChange;
    public final boolean isBottomStatsShowChange;
    public final boolean isCommentChange;
    public final boolean isContentChange;
    public final boolean isEmojiChange;
    public final boolean isOnlyUpdateData;
    public final boolean isPaddingChange;
    public final boolean isPublishUserChange;
    public final boolean isResentChange;

    /**
     * All ten parameters are positional booleans of one type, so swapping two arguments compiles
     * silently; the order is content, bottom stats, background, resent, padding, publish user,
     * emoji, only-update-data, badge, comment.
     */
    public BulletinItemDiff(boolean isContentChange, boolean isBottomStatsShowChange, boolean isBackgroundChange, boolean isResentChange, boolean isPaddingChange, boolean isPublishUserChange, boolean isEmojiChange, boolean isOnlyUpdateData, boolean isBadgeChange, boolean isCommentChange) {
        this.isContentChange = isContentChange;
        this.isBottomStatsShowChange = isBottomStatsShowChange;
        this.isBackgroundChange = isBackgroundChange;
        this.isResentChange = isResentChange;
        this.isPaddingChange = isPaddingChange;
        this.isPublishUserChange = isPublishUserChange;
        this.isEmojiChange = isEmojiChange;
        this.isOnlyUpdateData = isOnlyUpdateData;
        this.isBadgeChange = isBadgeChange;
        this.isCommentChange = isCommentChange;
    }

    /**
     * Returns true at once for the same object and rejects anything that is not a
     * BulletinItemDiff, including null, since instanceof is false for null. It then returns false
     * at the first differing flag, so two diffs are equal only when all ten flags match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinItemDiff)) {
            return false;
        }
        BulletinItemDiff bulletinItemDiff = (BulletinItemDiff) obj;
        if (this.isContentChange != bulletinItemDiff.isContentChange) {
            return false;
        }
        if (this.isBottomStatsShowChange != bulletinItemDiff.isBottomStatsShowChange) {
            return false;
        }
        if (this.isBackgroundChange != bulletinItemDiff.isBackgroundChange) {
            return false;
        }
        if (this.isResentChange != bulletinItemDiff.isResentChange) {
            return false;
        }
        if (this.isPaddingChange != bulletinItemDiff.isPaddingChange) {
            return false;
        }
        if (this.isPublishUserChange != bulletinItemDiff.isPublishUserChange) {
            return false;
        }
        if (this.isEmojiChange != bulletinItemDiff.isEmojiChange) {
            return false;
        }
        if (this.isOnlyUpdateData != bulletinItemDiff.isOnlyUpdateData) {
            return false;
        }
        if (this.isBadgeChange != bulletinItemDiff.isBadgeChange) {
            return false;
        }
        return this.isCommentChange == bulletinItemDiff.isCommentChange;
    }

    @Override
    public final int hashCode() {
        // Folds each flag's ViewUtils5.hashBoolean value in constructor order as h = h*31 + next,
        // and int arithmetic wraps on overflow; because it uses exactly the flags equals compares,
        // equal diffs always hash alike.
        return ((((((((ViewUtils5.hashBoolean(this.isContentChange) * 31 + ViewUtils5.hashBoolean(this.isBottomStatsShowChange)) * 31
                + ViewUtils5.hashBoolean(this.isBackgroundChange)) * 31 + ViewUtils5.hashBoolean(this.isResentChange)) * 31
                + ViewUtils5.hashBoolean(this.isPaddingChange)) * 31 + ViewUtils5.hashBoolean(this.isPublishUserChange)) * 31
                + ViewUtils5.hashBoolean(this.isEmojiChange)) * 31 + ViewUtils5.hashBoolean(this.isOnlyUpdateData)) * 31
                + ViewUtils5.hashBoolean(this.isBadgeChange)) * 31 + ViewUtils5.hashBoolean(this.isCommentChange);
    }

    @Override
    public final String toString() {
        // Produces one line such as BulletinItemDiff(isContentChange=true,
        // isBottomStatsShowChange=false, ..., isCommentChange=false), listing the flags in
        // constructor order.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("BulletinItemDiff(isContentChange=");
        builder.append(this.isContentChange);
        builder.append(", isBottomStatsShowChange=");
        builder.append(this.isBottomStatsShowChange);
        builder.append(", isBackgroundChange=");
        builder.append(this.isBackgroundChange);
        builder.append(", isResentChange=");
        builder.append(this.isResentChange);
        builder.append(", isPaddingChange=");
        builder.append(this.isPaddingChange);
        builder.append(", isPublishUserChange=");
        builder.append(this.isPublishUserChange);
        builder.append(", isEmojiChange=");
        builder.append(this.isEmojiChange);
        builder.append(", isOnlyUpdateData=");
        builder.append(this.isOnlyUpdateData);
        builder.append(", isBadgeChange=");
        builder.append(this.isBadgeChange);
        builder.append(", isCommentChange=");
        builder.append(this.isCommentChange);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}

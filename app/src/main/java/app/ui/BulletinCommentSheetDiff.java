/*
 * Immutable value object holding six boolean flags about a comment sheet item: user, label, text,
 * create time, digg and publish state. The constructor takes the flags in field order. The equals,
 * hashCode and toString methods all cover the same six fields in that same order, so two diffs are
 * interchangeable exactly when every flag matches.
 */
package app.ui;

public final class BulletinCommentSheetDiff {
    /**
     * All flags are final and assigned only in the constructor, so a diff never changes after it
     * is built.
     */
    public final boolean isUserChange;
    public final boolean isLabelChange;
    public final boolean isTextChange;
    public final boolean isCreateTimeChange;
    public final boolean isDiggedChange;
    public final boolean isPublishStateChange;

    /**
     * Arguments map one to one onto the fields in declaration order, so swapping two arguments
     * silently swaps their meaning.
     */
    public BulletinCommentSheetDiff(boolean isUserChange, boolean isLabelChange, boolean isTextChange, boolean isCreateTimeChange, boolean isDiggedChange, boolean isPublishStateChange) {
        this.isUserChange = isUserChange;
        this.isLabelChange = isLabelChange;
        this.isTextChange = isTextChange;
        this.isCreateTimeChange = isCreateTimeChange;
        this.isDiggedChange = isDiggedChange;
        this.isPublishStateChange = isPublishStateChange;
    }

    /**
     * Returns false at the first flag that differs. Null and objects of other types fail the
     * instanceof check and also return false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BulletinCommentSheetDiff)) {
            return false;
        }
        BulletinCommentSheetDiff that = (BulletinCommentSheetDiff) other;
        if (this.isUserChange != that.isUserChange) {
            return false;
        }
        if (this.isLabelChange != that.isLabelChange) {
            return false;
        }
        if (this.isTextChange != that.isTextChange) {
            return false;
        }
        if (this.isCreateTimeChange != that.isCreateTimeChange) {
            return false;
        }
        if (this.isDiggedChange != that.isDiggedChange) {
            return false;
        }
        return this.isPublishStateChange == that.isPublishStateChange;
    }

    /**
     * Folds the six flags with the multiply-by-31 scheme in the same order equals checks them, so
     * equal diffs always produce equal hashes.
     */
    @Override
    public final int hashCode() {
        return (((((((((ViewUtils5.hashBoolean(this.isUserChange) * 31) + ViewUtils5.hashBoolean(this.isLabelChange)) * 31) + ViewUtils5.hashBoolean(this.isTextChange)) * 31) + ViewUtils5.hashBoolean(this.isCreateTimeChange)) * 31) + ViewUtils5.hashBoolean(this.isDiggedChange)) * 31) + ViewUtils5.hashBoolean(this.isPublishStateChange);
    }

    /**
     * Produces text such as BulletinCommentSheetDiff(isUserChange=true, isLabelChange=false, and
     * so on), closing with a parenthesis after the last flag.
     */
    @Override
    public final String toString() {
        StringBuilder append = StringBuilderUtils.newBuilder().append("BulletinCommentSheetDiff(isUserChange=");
        append.append(this.isUserChange).append(", isLabelChange=");
        append.append(this.isLabelChange).append(", isTextChange=");
        append.append(this.isTextChange).append(", isCreateTimeChange=");
        append.append(this.isCreateTimeChange).append(", isDiggedChange=");
        append.append(this.isDiggedChange).append(", isPublishStateChange=");
        append.append(this.isPublishStateChange).append(')');
        return StringBuilderUtils.build(append);
    }
}

/*
 * Immutable value of three flags recording whether a comment's content, digg count or user info
 * changed. Equality compares the three flags one by one, and hashCode mixes the same three in the
 * same order, so two diffs with equal flags are interchangeable as map keys or in set lookups.
 */
package app.ui;

public final class CommentBasicDiff {
    public final boolean contentChange;
    public final boolean diggChange;
    public final boolean userInfoChange;

    /**
     * The no-argument form means nothing changed: all three flags are false.
     */
    public CommentBasicDiff() {
        this(false, false, false);
    }

    public CommentBasicDiff(boolean contentChange, boolean diggChange, boolean userInfoChange) {
        this.contentChange = contentChange;
        this.diggChange = diggChange;
        this.userInfoChange = userInfoChange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentBasicDiff)) {
            return false;
        }
        CommentBasicDiff commentBasicDiff = (CommentBasicDiff) obj;
        if (this.contentChange != commentBasicDiff.contentChange) {
            return false;
        }
        if (this.diggChange != commentBasicDiff.diggChange) {
            return false;
        }
        return this.userInfoChange == commentBasicDiff.userInfoChange;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in field order as ((c*31)+d)*31+u, where c, d and u are hashBoolean of
        // contentChange, diggChange and userInfoChange; equal diffs therefore always hash alike.
        return (((ViewUtils5.hashBoolean(this.contentChange) * 31) + ViewUtils5.hashBoolean(this.diggChange)) * 31) + ViewUtils5.hashBoolean(this.userInfoChange);
    }

    @Override
    public final String toString() {
        // Yields text such as CommentDiff(contentChange=true, diggChange=false,
        // userInfoChange=false).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("CommentDiff(contentChange=");
        sb.append(this.contentChange);
        sb.append(", diggChange=");
        sb.append(this.diggChange);
        sb.append(", userInfoChange=");
        sb.append(this.userInfoChange);
        sb.append(')');
        return StringBuilderUtils.toStringValue(sb);
    }
}

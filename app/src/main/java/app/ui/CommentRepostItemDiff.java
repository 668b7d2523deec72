/*
 * Immutable set of three boolean change flags with value-based equality, hashing and a readable
 * string form.
 */
package app.ui;

public final class CommentRepostItemDiff {
    public final boolean noteChanged;

    public final boolean stateChanged;

    public final boolean commentChanged;

    /**
     * Delegates to the full constructor with every flag false, giving a diff that reports no
     * change at all.
     */
    public CommentRepostItemDiff() {
        this(false, false, false);
    }

    public CommentRepostItemDiff(final boolean noteChanged, final boolean stateChanged, final boolean commentChanged) {
        this.noteChanged = noteChanged;
        this.stateChanged = stateChanged;
        this.commentChanged = commentChanged;
    }

    /**
     * A null or non-CommentRepostItemDiff argument is unequal; otherwise the three flags must
     * match pairwise, note first, then state, then comment.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentRepostItemDiff)) {
            return false;
        }
        CommentRepostItemDiff items = (CommentRepostItemDiff) obj;
        if (this.noteChanged != items.noteChanged) {
            return false;
        }
        if (this.stateChanged != items.stateChanged) {
            return false;
        }
        return this.commentChanged == items.commentChanged;
    }

    /**
     * Base-31 fold in field order: note, state and comment flag hashes n, s and c give n*961 +
     * s*31 + c, with int overflow wrapping.
     */
    public int hashCode() {
        return HashCodes.ofBoolean(this.commentChanged) + ((HashCodes.ofBoolean(this.stateChanged) + (HashCodes.ofBoolean(this.noteChanged) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("CommentRepostItemDiff(noteChange=");
        sb.append(noteChanged);
        sb.append(", stateChange=");
        sb.append(stateChanged);
        sb.append(", commentChange=");
        sb.append(commentChanged);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}

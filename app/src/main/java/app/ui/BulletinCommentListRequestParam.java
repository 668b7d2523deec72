/*
 * Immutable request value holding a cursor and a fold-comment flag, with field-wise equals,
 * hashCode and toString, so two requests built from the same values compare equal. The no-argument
 * constructor yields cursor 0 and isFoldComment false.
 */
package app.ui;

public final class BulletinCommentListRequestParam {

    public final int cursor;

    public final boolean isFoldComment;

    public BulletinCommentListRequestParam() {
        this(0, false);
    }

    public BulletinCommentListRequestParam(int cursor, boolean isFoldComment) {
        this.cursor = cursor;
        this.isFoldComment = isFoldComment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinCommentListRequestParam)) {
            return false;
        }
        BulletinCommentListRequestParam bulletinCommentListRequestParam = (BulletinCommentListRequestParam) obj;
        if (this.cursor != bulletinCommentListRequestParam.cursor) {
            return false;
        }
        if (this.isFoldComment != bulletinCommentListRequestParam.isFoldComment) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is cursor times 31 plus the flag's hash, so cursor 2 contributes 62 before the flag
        // term is added; int multiplication wraps silently on large cursors, which only changes
        // the hash value, never equality.
        return (this.cursor * 31) + ViewUtils5.hashBoolean(this.isFoldComment);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("BulletinCommentListRequestParam(cursor=")
                .append(this.cursor)
                .append(", isFoldComment=")
                .append(this.isFoldComment)
                .append(')'));
    }
}

/*
 * Immutable set of seven change flags, covering content, like state, like count, user, text
 * extras, time and publish state. The no-arg form means nothing changed. Equality, hashing and the
 * string form all walk the seven flags in declaration order, so adding a flag means updating the
 * constructor and all three methods together.
 */
package app.ui;

public final class RepostItemDiff {
    public final boolean contentChanged;

    public final boolean likeStateChanged;

    public final boolean likeCountChanged;

    public final boolean userChanged;

    public final boolean textExtrasChanged;

    public final boolean timeChanged;

    public final boolean publishStateChanged;

    /**
     * Every flag false, the same as a diff in which no field differs.
     */
    public RepostItemDiff() {
        this(false, false, false, false, false, false, false);
    }

    /**
     * Argument order must match the field order exactly; all seven are booleans, so swapped
     * arguments still compile.
     */
    public RepostItemDiff(final boolean contentChanged, final boolean likeStateChanged, final boolean likeCountChanged, final boolean userChanged, final boolean textExtrasChanged, final boolean timeChanged, final boolean publishStateChanged) {
        this.contentChanged = contentChanged;
        this.likeStateChanged = likeStateChanged;
        this.likeCountChanged = likeCountChanged;
        this.userChanged = userChanged;
        this.textExtrasChanged = textExtrasChanged;
        this.timeChanged = timeChanged;
        this.publishStateChanged = publishStateChanged;
    }

    /**
     * Returns false at the first flag that differs; a null or non-RepostItemDiff argument is
     * unequal.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RepostItemDiff)) {
            return false;
        }
        RepostItemDiff repostItemDiff = (RepostItemDiff) obj;
        if (this.contentChanged != repostItemDiff.contentChanged) {
            return false;
        }
        if (this.likeStateChanged != repostItemDiff.likeStateChanged) {
            return false;
        }
        if (this.likeCountChanged != repostItemDiff.likeCountChanged) {
            return false;
        }
        if (this.userChanged != repostItemDiff.userChanged) {
            return false;
        }
        if (this.textExtrasChanged != repostItemDiff.textExtrasChanged) {
            return false;
        }
        if (this.timeChanged != repostItemDiff.timeChanged) {
            return false;
        }
        return this.publishStateChanged == repostItemDiff.publishStateChanged;
    }

    public int hashCode() {
        // Nested base-31 fold: the content hash is multiplied by 31 six times (31^6) and the
        // publish-state hash not at all; int overflow simply wraps.
        return HashCodes.ofBoolean(this.publishStateChanged) + ((HashCodes.ofBoolean(this.timeChanged) + ((HashCodes.ofBoolean(this.textExtrasChanged) + ((HashCodes.ofBoolean(this.userChanged) + ((HashCodes.ofBoolean(this.likeCountChanged) + ((HashCodes.ofBoolean(this.likeStateChanged) + (HashCodes.ofBoolean(this.contentChanged) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Prints every flag under its field name, in declaration order.
     */
    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("RepostItemDiff(contentChanged=");
        sb.append(contentChanged);
        sb.append(", likeStateChanged=");
        sb.append(likeStateChanged);
        sb.append(", likeCountChanged=");
        sb.append(likeCountChanged);
        sb.append(", userChanged=");
        sb.append(userChanged);
        sb.append(", textExtrasChanged=");
        sb.append(textExtrasChanged);
        sb.append(", timeChanged=");
        sb.append(timeChanged);
        sb.append(", publishStateChanged=");
        sb.append(publishStateChanged);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}

/*
 * Records which of five user actions happened, as public mutable flags that all start false, with
 * value equality, hashing and a readable string over those flags. Because the flags stay writable,
 * changing one after the object goes into a hash-based collection changes its hash.
 */
package app.ui;

public final class CommentTechUserActions {
    public boolean hasScrolled = false;
    public boolean hasViewedMore = false;
    public boolean hasLikedComment = false;
    public boolean hasLongPressedComment = false;
    public boolean hasKeyboardShown = false;

    public CommentTechUserActions() {
        this(0);
    }

    /**
     * The int argument is ignored; both constructors leave every flag false.
     */
    public CommentTechUserActions(int i) {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Any other type, including null, is unequal; otherwise all five flags must match.
        if (!(o instanceof CommentTechUserActions)) return false;
        CommentTechUserActions other = (CommentTechUserActions) o;
        if (this.hasScrolled != other.hasScrolled) return false;
        if (this.hasViewedMore != other.hasViewedMore) return false;
        if (this.hasLikedComment != other.hasLikedComment) return false;
        if (this.hasLongPressedComment != other.hasLongPressedComment) return false;
        return this.hasKeyboardShown == other.hasKeyboardShown;
    }

    @Override
    public final int hashCode() {
        // Folds the five flags in declaration order with multiplier 31, so equal objects hash
        // alike.
        int result = ViewUtils5.hashBoolean(this.hasScrolled);
        result = result * 31 + ViewUtils5.hashBoolean(this.hasViewedMore);
        result = result * 31 + ViewUtils5.hashBoolean(this.hasLikedComment);
        result = result * 31 + ViewUtils5.hashBoolean(this.hasLongPressedComment);
        return result * 31 + ViewUtils5.hashBoolean(this.hasKeyboardShown);
    }

    @Override
    public final String toString() {
        // Yields text such as CommentTechUserActions(hasScrolled=false, hasViewedMore=true, ...)
        // listing all five flags.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("CommentTechUserActions(hasScrolled=")
                .append(this.hasScrolled)
                .append(", hasViewedMore=").append(this.hasViewedMore)
                .append(", hasLikedComment=").append(this.hasLikedComment)
                .append(", hasLongPressedComment=").append(this.hasLongPressedComment)
                .append(", hasKeyboardShown=").append(this.hasKeyboardShown)
                .append(')'));
    }
}

/*
 * Immutable pair of boolean flags, content and background, compared, hashed and printed by value,
 * so two instances are equal exactly when both flags match.
 */
package app.ui;

public final class ContentBackgroundDiff2 {
    public final boolean content;
    public final boolean background;

    public ContentBackgroundDiff2(boolean content, boolean background) {
        this.content = content;
        this.background = background;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ContentBackgroundDiff2)) return false;
        ContentBackgroundDiff2 other = (ContentBackgroundDiff2) object;
        // Checks content first and returns false on the first mismatch; background is compared
        // only when content matches.
        if (this.content != other.content) return false;
        return this.background == other.background;
    }

    @Override
    public final int hashCode() {
        // The hash is h(content) * 31 + h(background), so the result depends on which flag is
        // which, just as equals does.
        int result = ViewUtils5.hashBoolean(this.content);
        result *= 31;
        result += ViewUtils5.hashBoolean(this.background);
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("DiffPayload(content=").append(this.content)
                .append(", background=").append(this.background)
                .append(')'));
    }
}

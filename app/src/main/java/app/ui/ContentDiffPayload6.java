/*
 * Immutable value holding three change flags (content, background and bottomUI), compared field by
 * field, so two payloads with the same flags are equal and hash alike.
 */
package app.ui;

public final class ContentDiffPayload6 {
    public final boolean content;
    public final boolean background;
    public final boolean bottomUI;

    public ContentDiffPayload6(boolean content, boolean background, boolean bottomUI) {
        this.content = content;
        this.background = background;
        this.bottomUI = bottomUI;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContentDiffPayload6)) return false;
        ContentDiffPayload6 other = (ContentDiffPayload6) obj;
        if (this.content != other.content) return false;
        if (this.background != other.background) return false;
        return this.bottomUI == other.bottomUI;
    }

    /**
     * Combines the three flag hashes as (h(content)*31 + h(background))*31 + h(bottomUI); with
     * flag hashes a, b and c this is 961a + 31b + c.
     */
    public int hashCode() {
        int result = ViewUtils5.hashBoolean(this.content);
        int i = ((result * 31) + ViewUtils5.hashBoolean(this.background)) * 31;
        return i + ViewUtils5.hashBoolean(this.bottomUI);
    }

    /**
     * Uses the label DiffPayload rather than the class name, for example DiffPayload(content=true,
     * background=false, bottomUI=true).
     */
    public String toString() {
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder()
                .append("DiffPayload(content=")
                .append(this.content)
                .append(", background=")
                .append(this.background)
                .append(", bottomUI=")
                .append(this.bottomUI)
                .append(')'));
    }
}

/*
 * Immutable pair of booleans, content and background, compared by value. equals checks identity,
 * then type, then content, then background, and stops at the first difference.
 */
package app.ui;

public final class ContentDiffPayload3 {
    public final boolean content;
    public final boolean background;

    public ContentDiffPayload3(boolean content, boolean background) {
        this.content = content;
        this.background = background;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDiffPayload3)) {
            return false;
        }
        ContentDiffPayload3 diffPayload = (ContentDiffPayload3) obj;
        if (this.content != diffPayload.content) {
            return false;
        }
        return this.background == diffPayload.background;
    }

    @Override
    public final int hashCode() {
        // Multiplies the content hash by 31 and adds the background hash, so equal objects always
        // hash equally, as equals requires.
        return (ViewUtils5.hashBoolean(this.content) * 31) + ViewUtils5.hashBoolean(this.background);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // For content true and background false this prints DiffPayload(content=true,
        // background=false), the same text the other two-flag payload classes produce.
        newBuilder.append("DiffPayload(content=");
        newBuilder.append(this.content);
        newBuilder.append(", background=");
        newBuilder.append(this.background);
        newBuilder.append(')');
        return StringBuilderUtils.finish(newBuilder);
    }
}

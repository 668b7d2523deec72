/*
 * Immutable value pair of two flags, content and background, with equals, hashCode and toString
 * built field by field. Two instances are equal exactly when both flags match.
 */
package app.ui;

public final class ContentBackgroundDiff {
    public final boolean content;
    public final boolean background;

    public ContentBackgroundDiff(boolean content, boolean background) {
        this.content = content;
        this.background = background;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentBackgroundDiff)) {
            return false;
        }
        ContentBackgroundDiff diff = (ContentBackgroundDiff) obj;
        if (this.content != diff.content) {
            return false;
        }
        return this.background == diff.background;
    }

    @Override
    public final int hashCode() {
        // Takes the content hash times 31 and adds the background hash, which keeps it consistent
        // with equals. Because the flags sit in different positions, swapped flags need not
        // collide.
        return (ViewUtils5.hashBoolean(this.content) * 31) + ViewUtils5.hashBoolean(this.background);
    }

    @Override
    public final String toString() {
        // The printed label is DiffPayload rather than this class name, so log text alone cannot
        // tell it apart from the other two-flag payloads.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("DiffPayload(content=");
        newBuilder.append(this.content);
        newBuilder.append(", background=");
        newBuilder.append(this.background);
        newBuilder.append(')');
        return StringBuilderUtils.finish(newBuilder);
    }
}

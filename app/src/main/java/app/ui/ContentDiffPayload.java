/*
 * Immutable value object carrying one boolean. Equality, hashing and the text form all depend on
 * that flag alone.
 */
package app.ui;

public final class ContentDiffPayload {
    public final boolean content;

    public ContentDiffPayload(boolean content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentDiffPayload)) {
            return false;
        } else {
            ContentDiffPayload that = (ContentDiffPayload)other;
            // Two payloads are equal exactly when their flags match, so a true payload never
            // equals a false one.
            return this.content == that.content;
        }
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the flag, which keeps it consistent with equals.
        return ViewUtils5.hashBoolean(this.content);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Prints as DiffPayload(content=true) or DiffPayload(content=false), using a DiffPayload
        // prefix rather than the class name.
        return StringBuilderUtils.buildString(sb.append("DiffPayload(content=").append(this.content).append(')'));
    }
}

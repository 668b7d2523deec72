/*
 * Immutable value holding two change flags, content and background; equality, hashing and text
 * form are all built from just those two fields.
 */
package app.ui;

public final class DualDiffPayload {
    public final boolean content;
    public final boolean background;

    public DualDiffPayload(boolean content, boolean background) {
        this.content = content;
        this.background = background;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DualDiffPayload)) return false;
        DualDiffPayload other = (DualDiffPayload) obj;
        if (this.content != other.content) return false;
        return this.background == other.background;
    }

    /**
     * The hash is h(content)*31 + h(background), so payloads that are equal by equals always hash
     * the same.
     */
    public int hashCode() {
        int result = ViewUtils5.hashBoolean(this.content);
        return (result * 31) + ViewUtils5.hashBoolean(this.background);
    }

    /**
     * Prints, for example, DiffPayload(content=true, background=false).
     */
    public String toString() {
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder()
                .append("DiffPayload(content=")
                .append(this.content)
                .append(", background=")
                .append(this.background)
                .append(')'));
    }
}

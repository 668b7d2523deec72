/*
 * Immutable value wrapping one content change flag; equality, hash and text form are taken from
 * that flag alone.
 */
package app.ui;

public final class SingleDiffPayload {
    public final boolean content;

    public SingleDiffPayload(boolean content) {
        this.content = content;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, including null, is unequal; for the same type only the flag is compared.
        return (obj instanceof SingleDiffPayload) && this.content == ((SingleDiffPayload) obj).content;
    }

    public int hashCode() {
        return ViewUtils5.hashBoolean(this.content);
    }

    public String toString() {
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("DiffPayload(content=").append(this.content).append(')'));
    }
}

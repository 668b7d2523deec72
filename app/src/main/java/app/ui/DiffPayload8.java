/*
 * Immutable pair of two flags, content and background, with value-based equality, a matching hash
 * and a readable string form.
 */
package app.ui;

public final class DiffPayload8 {
    public final boolean content;
    public final boolean background;

    public DiffPayload8(boolean content, boolean background) {
        this.content = content;
        this.background = background;
    }

    public String toString() {
        StringBuilder append = StringBuilderUtils.newBuilder().append("DiffPayload(content=").append(this.content).append(", background=").append(this.background).append(')');
        return StringBuilderUtils.build(append);
    }

    public int hashCode() {
        // The two flag hashes are folded with a multiplier of 31, using the same two fields that
        // equals compares, so equal payloads always hash equally.
        return (ViewUtils5.hashBoolean(this.content) * 31) + ViewUtils5.hashBoolean(this.background);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without reading any
        // field.
        if (!(obj instanceof DiffPayload8)) {
            return false;
        }
        DiffPayload8 diffPayload = (DiffPayload8) obj;
        if (this.content != diffPayload.content) {
            return false;
        }
        return this.background == diffPayload.background;
    }
}

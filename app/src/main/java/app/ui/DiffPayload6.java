/*
 * Holds two immutable boolean flags as a value object, with equality, hashing and text built only
 * from those two flags.
 */
package app.ui;

public final class DiffPayload6 {

    public final boolean content;
    public final boolean background;

    public DiffPayload6(boolean content, boolean background) {
        this.content = content;
        this.background = background;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, instanceof is an exact type check, and it also rejects null.
        if (!(other instanceof DiffPayload6)) {
            return false;
        }

        DiffPayload6 o = (DiffPayload6) other;
        if (content != o.content) {
            return false;
        }
        if (background != o.background) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the content*31+background pattern, so payloads that are equal by equals always hash
        // the same.
        return (ViewUtils5.hashBoolean(content) * 31) + ViewUtils5.hashBoolean(background);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The text produced has the form DiffPayload(content=true, background=false).
        sb.append("DiffPayload(content=").append(content);
        sb.append(", background=").append(background);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }
}

/*
 * Value object wrapping one boolean. Its equality, hash and string form all come from that flag
 * alone, so two payloads with the same content compare equal.
 */
package app.ui;

public final class DiffPayload7 {
    public final boolean content;

    @Override
    public final int hashCode() {
        return HashCodes.ofBoolean(this.content);
    }

    public DiffPayload7(boolean content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        // A payload is equal to itself, and otherwise only to another DiffPayload7 with the same
        // flag; null or any other type gives false.
        if (this != obj) {
            if (obj instanceof DiffPayload7) {
                return this.content == ((DiffPayload7) obj).content;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The text starts with DiffPayload, not the class name; for example, a true flag appends
        // DiffPayload(content=true).
        sb.append("DiffPayload");
        sb.append("(content=");
        sb.append(this.content);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}

/*
 * Payload object whose cardOpened flag is set to true by its only constructor, so any two
 * instances are equal and hash alike. Equals, hashCode and toString are based solely on that flag.
 */
package app.ui;

public final class DiffPayload4 {

    public final boolean cardOpened;

    public DiffPayload4() {
        this.cardOpened = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffPayload4)) {
            return false;
        }
        if (!(this.cardOpened == ((DiffPayload4) obj).cardOpened)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.cardOpened);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("DiffPayload(cardOpened=")
                .append(this.cardOpened)
                .append(')'));
    }
}

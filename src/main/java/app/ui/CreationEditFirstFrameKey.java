/*
 * Defines a singleton tag for the "creation_edit_first_frame" key. Every instance of the class
 * counts as equal and shares one fixed hash code, while toString returns "Edit" rather than the
 * key.
 */
package app.ui;

public final class CreationEditFirstFrameKey extends NamedTag2 {
    public static final CreationEditFirstFrameKey INSTANCE = new CreationEditFirstFrameKey();

    public CreationEditFirstFrameKey() {
        super("creation_edit_first_frame");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Equality depends only on the class, which keeps it consistent with the constant hashCode
        // below.
        return other instanceof CreationEditFirstFrameKey;
    }

    @Override
    public final int hashCode() {
        return 2073200295;
    }

    @Override
    public final String toString() {
        return "Edit";
    }
}

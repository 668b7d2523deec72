/*
 * Holds one mutable int count that starts at 0, and that count alone decides equality, the hash
 * code and the printed form.
 */
package app.ui;

public final class DeltaCounter {

    public int count = 0;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        return count == ((DeltaCounter) other).count;
    }

    /**
     * The hash is the count itself, so changing count while the object is a key in a hash map or
     * set makes it unfindable.
     */
    public final int hashCode() {
        return count;
    }

    // The argument is ignored; the count always starts at 0.
    public DeltaCounter(int i) {
    }

    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("DeltaCounter(count=").append(count).append(')'));
    }

    public DeltaCounter() {
        this(0);
    }
}

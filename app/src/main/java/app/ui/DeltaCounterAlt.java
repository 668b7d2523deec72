/*
 * Holds one mutable int count that starts at 0, and that count alone decides equality, the hash
 * code and the printed text.
 */
package app.ui;

final public class DeltaCounterAlt  {

    public int count = 0;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounterAlt)) {
            return false;
        }
        return this.count == ((DeltaCounterAlt) other).count;
    }

    /**
     * The hash is the count itself, so changing count while the object is a key in a hash map or
     * hash set makes it unfindable.
     */
    public int hashCode() {
        return this.count;
    }

    // The argument is ignored; the count always starts at 0.
    public DeltaCounterAlt(int i) {
    }

    public String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("DeltaCounter(count=").append(this.count).append(')'));
    }

    public DeltaCounterAlt() {
        this(0);
    }
}

/*
 * Carries one final int that drives equality, hashing and printing. Every constructor path leaves
 * it at -1, so any two instances compare equal and hash the same.
 */
package app.ui;

final public class ReadStatusFilter  {
    public final int value;

    // The argument is ignored; the filter value is always -1.
    public ReadStatusFilter(int value) {
        this.value = -1;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadStatusFilter)) {
            return false;
        }
        return this.value == ((ReadStatusFilter) other).value;
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ReadStatusFilter(value=").append(this.value).append(')'));
    }

    /**
     * Passes 0 to the other constructor, which discards it.
     */
    public ReadStatusFilter() {
        this(0);
    }
}

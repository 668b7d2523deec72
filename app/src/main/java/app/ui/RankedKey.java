/*
 * Value key pairing an integer rank with a name; equals and hashCode use both fields, while
 * natural ordering compares rank alone.
 */
package app.ui;

import java.util.Objects;

public final class RankedKey implements Comparable {
    public final int rank;
    public final String name;

    /**
     * The default key has rank -1 and an empty name.
     */
    public RankedKey() {
        this(-1, "");
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.rank, this.name);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RankedKey)) return false;
        RankedKey other = (RankedKey) o;
        return other.rank == this.rank && StringUtil.INSTANCE.equalsOrBothEmpty(other.name, this.name);
    }

    /**
     * Ordering ignores names, so (3, "a") and (3, "b") compare as 0 even though equals treats them
     * as different keys.
     */
    @Override
    public final int compareTo(Object o) {
        RankedKey other = (RankedKey) o;
        if (this.rank == other.rank) {
            return 0;
        }
        if (this.rank > other.rank) {
            return 1;
        }
        return -1;
    }

    public RankedKey(int rank, String name) {
        this.rank = rank;
        this.name = name;
    }
}

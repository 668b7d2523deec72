/*
 * Ready cache state that carries a candidate count and compares by value. Two Ready objects are
 * equal exactly when their counts match.
 */
package app.ui;

public final class CacheStateReady extends CacheState {
    public final int candidateCount;

    public CacheStateReady(int i) {
        this.candidateCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheStateReady)) {
            return false;
        }
        return this.candidateCount == ((CacheStateReady) obj).candidateCount;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, so equal objects hash alike; for example, Ready(3) hashes
        // to 3.
        return this.candidateCount;
    }

    @Override
    public final String toString() {
        // Appends the parts in the form Ready(candidateCount=N), so a count of 3 gives
        // Ready(candidateCount=3).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Ready(candidateCount=").append(this.candidateCount).append(')'));
    }
}

/*
 * Immutable request value carrying a single count; two requests with the same count are equal and
 * hash alike.
 */
package app.ui;

public final class FetchCacheRequest {

    public FetchCacheRequest(int count) {
        this.count = count;
    }

    public final int count;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                        .append("FetchCacheRequest(count=")
                        .append(count)
                        .append(')')
        );
    }

    /**
     * Hash is the count itself, so a count of 5 hashes to 5; the constructor does no range check,
     * so zero or negative counts are kept as given.
     */
    @Override
    public final int hashCode() {
        return count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FetchCacheRequest)) return false;
        FetchCacheRequest obj = (FetchCacheRequest) other;
        return count == obj.count;
    }
}

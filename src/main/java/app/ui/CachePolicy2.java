package app.ui;

/**
 * Cache policy holding a ttl value and a fetch policy, plus a mutable label and valid flag that
 * start as null and true. Only ttl and fetchPolicy take part in equals and hashCode, so toggling
 * valid or setting label never changes equality.
 */
public final class CachePolicy2 {
    public String label;
    public final FetchPolicy fetchPolicy;
    public boolean valid;
    public final long ttl;

    public CachePolicy2(long j, FetchPolicy fetchPolicy) {
        this.ttl = j;
        this.fetchPolicy = fetchPolicy;
        this.valid = true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachePolicy2)) {
            return false;
        }
        CachePolicy2 cachePolicy2 = (CachePolicy2) obj;
        if (!(this.ttl == cachePolicy2.ttl)) {
            return false;
        }
        // fetchPolicy is compared by reference.
        return this.fetchPolicy == cachePolicy2.fetchPolicy;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Dereferences fetchPolicy, so it must be non-null. The result is 31*hashLong(ttl) +
        // fetchPolicy.hashCode().
        return (ViewUtils5.hashLong(this.ttl) * 31) + this.fetchPolicy.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // The printed prefix is CachePolicy, and only ttl and fetchPolicy appear; label and valid
        // are not shown.
        newBuilder.append("CachePolicy(");
        newBuilder.append("ttl=");
        newBuilder.append(this.ttl);
        newBuilder.append(", fetchPolicy=");
        newBuilder.append(this.fetchPolicy);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}

/*
 * Mutable holder for one delay and two flags, send and preload. Equality, hashing and the string
 * form all use those three fields.
 */
package app.ui;

public final class CarryRequest {
    public long delay;
    public boolean preload;
    public boolean send;
    
    public CarryRequest() {
        this(0);
    }

    /**
     * The int argument is ignored. Every instance, including one from the no-argument constructor,
     * starts with delay -1 and both send and preload set to true.
     */
    public CarryRequest(int defaultConstructorMarker) {
        this.delay = -1;
        this.send = true;
        this.preload = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarryRequest)) {
            return false;
        }
        CarryRequest other = (CarryRequest) obj;
        if (this.delay != other.delay) {
            return false;
        }
        if (this.send != other.send) {
            return false;
        }
        return this.preload == other.preload;
    }

    @Override
    public final int hashCode() {
        // Computes (hash(delay) * 31 + hash(send)) * 31 + hash(preload). It uses the same fields
        // equals compares, so objects that are equal get equal hashes.
        int longHash = ViewUtils5.hashLong(this.delay);
        int result = longHash * 31;
        int boolHash1 = ViewUtils5.hashBoolean(this.send);
        int result2 = result + boolHash1;
        int result3 = result2 * 31;
        int boolHash2 = ViewUtils5.hashBoolean(this.preload);
        return result3 + boolHash2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("CarryRequest(delay=");
        sb.append(this.delay);
        sb.append(", send=");
        sb.append(this.send);
        sb.append(", preload=");
        sb.append(this.preload);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }
}

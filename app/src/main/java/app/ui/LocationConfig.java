/*
 * Immutable location request settings: a timeout, an accuracy level and a cache time, built from a
 * bit mask that picks defaults, and compared and hashed on all three.
 */
package app.ui;

public final class LocationConfig {
    public final long timeout;
    
    public final int accuracyLevel;
    
    public final long cacheTime;
    
    // Each bit of the mask selects the default value of one field.
    public LocationConfig(int i, long j, int mask) {
        // The timeout takes no argument: with bit 1 set it is 30000, and with bit 1 clear it is 0.
        this.timeout = (mask & 1) != 0 ? 30000L : 0L;
        this.accuracyLevel = (mask & 2) != 0 ? 0 : i;
        this.cacheTime = (mask & 4) != 0 ? 0L : j;
    }

    public LocationConfig() {
        // Mask 7 sets all three bits, giving timeout 30000, accuracy 0 and cache time 0 regardless
        // of the other arguments.
        this(0, 0L, 7);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof LocationConfig && this.timeout == ((LocationConfig) obj).timeout && this.accuracyLevel == ((LocationConfig) obj).accuracyLevel && this.cacheTime == ((LocationConfig) obj).cacheTime;
    }

    @Override
    public final int hashCode() {
        return (((HashUtils.hashLong(this.timeout) * 31) + this.accuracyLevel) * 31) + HashUtils.hashLong(this.cacheTime);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("LocationConfig(timeout=");
        sbConcat.append(this.timeout);
        sbConcat.append(", accuracyLevel=");
        sbConcat.append(this.accuracyLevel);
        sbConcat.append(", cacheTime=");
        sbConcat.append(this.cacheTime);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}

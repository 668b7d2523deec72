/*
 * Settings holder with an enabled flag and integer type, distance and resolution, compared, hashed
 * and printed over all four fields.
 */
package app.ui;

public final class FuzzMode {

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderPool.newStringBuilder();
        sb.append("FuzzMode(");
        sb.append("enabled=").append(this.enabled).append(", ");
        sb.append("type=").append(this.type).append(", ");
        sb.append("distance=").append(this.distance).append(", ");
        sb.append("resolution=").append(this.resolution);
        sb.append(')');
        return StringBuilderPool.toStringAndRecycle(sb);
    }

    @Override
    public int hashCode() {
        return (((((HashCodes.hashBoolean(this.enabled) * 31) + this.type) * 31) + this.distance) * 31) + this.resolution;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FuzzMode) {
                FuzzMode fuzzMode = (FuzzMode) obj;
                if (this.enabled != fuzzMode.enabled || this.type != fuzzMode.type || this.distance != fuzzMode.distance || this.resolution != fuzzMode.resolution) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    // Each set bit in defaultsMask replaces the matching value with its default.
    public FuzzMode(boolean enabled, int distance, int resolution, int defaultsMask) {
        // Bits map as 1 enabled (default false), 2 type, 4 distance (default 1) and 8 resolution
        // (default 7). For example, mask 5 gives enabled false, type 0, distance 1 and the given
        // resolution.
        boolean enabledValue = (defaultsMask & 1) != 0 ? false : enabled;
        // type takes no caller value: it is 2 when mask bit 2 is set and 0 otherwise.
        int typeValue = (defaultsMask & 2) != 0 ? 2 : 0;
        int distanceValue = (defaultsMask & 4) != 0 ? 1 : distance;
        int resolutionValue = (defaultsMask & 8) != 0 ? 7 : resolution;
        this.enabled = enabledValue;
        this.type = typeValue;
        this.distance = distanceValue;
        this.resolution = resolutionValue;
    }

    /**
     * Mask 15 sets all four bits, so the arguments are ignored and the result is enabled false,
     * type 2, distance 1, resolution 7.
     */
    public FuzzMode() {
        this(false, 0, 0, 15);
    }

    /**
     * enabled, distance and resolution can be changed and all feed hashCode, so change them only
     * while the object is not a key in a hash-based collection.
     */
    public boolean enabled;
    public final int type;
    public int distance;
    public int resolution;
}

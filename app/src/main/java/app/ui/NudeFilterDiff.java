/*
 * Immutable pair of two boolean flags with value semantics. Two instances are equal exactly when
 * both flags match. hashCode combines the per-flag hashes as hashA * 31 + hashB, so equal
 * instances hash alike.
 */
package app.ui;

public final class NudeFilterDiff {
    public final boolean isNudityMask;
    public final boolean isNude;

    public NudeFilterDiff(boolean isNudityMask, boolean isNude) {
        this.isNudityMask = isNudityMask;
        this.isNude = isNude;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o instanceof NudeFilterDiff) {
            NudeFilterDiff other = (NudeFilterDiff) o;
            if (this.isNudityMask == other.isNudityMask
                    && this.isNude == other.isNude) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int hashA = ViewUtils5.hashBoolean(this.isNudityMask);
        int hashB = ViewUtils5.hashBoolean(this.isNude);
        return (hashA * 31) + hashB;
    }

    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // Builds text such as NudeFilterDiff(isNudityMask=true, isNude=false).
        builder.append("NudeFilterDiff(isNudityMask=");
        builder.append(this.isNudityMask);
        builder.append(", isNude=");
        builder.append(this.isNude);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}

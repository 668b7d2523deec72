/*
 * Immutable pair of int limits for a source, with equality, hashing and text based on both values.
 * Two instances are equal exactly when limitSize and limitRequestTime both match.
 */
package app.ui;

public final class MafSourceConfig {
    public final int limitSize;
    public final int limitRequestTime;

    public MafSourceConfig(int limitSize, int limitRequestTime) {
        this.limitSize = limitSize;
        this.limitRequestTime = limitRequestTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MafSourceConfig)) {
            return false;
        }
        MafSourceConfig mafSourceConfig = (MafSourceConfig) other;
        if (this.limitSize != mafSourceConfig.limitSize) {
            return false;
        }
        return this.limitRequestTime == mafSourceConfig.limitRequestTime;
    }

    @Override
    public final int hashCode() {
        // Example: limitSize 2 and limitRequestTime 5 give 2 * 31 + 5 = 67. Large values wrap
        // around in int arithmetic.
        return (this.limitSize * 31) + this.limitRequestTime;
    }

    @Override
    public final String toString() {
        // Produces text such as MafSourceConfig(limitSize=2, limitRequestTime=5), using a builder
        // from StringBuilderUtils that its build call finishes.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("MafSourceConfig(limitSize=");
        sb.append(this.limitSize);
        sb.append(", limitRequestTime=");
        sb.append(this.limitRequestTime);
        return StringBuilderUtils.build(sb.append(')'));
    }
}

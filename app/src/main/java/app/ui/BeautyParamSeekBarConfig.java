/*
 * Immutable seek bar setting made of a current beauty value and its min and max bounds, with value
 * equality, a hash and a readable string.
 */
package app.ui;

public final class BeautyParamSeekBarConfig {
    public final int beautyValue;
    public final int min;
    public final int max;

    public BeautyParamSeekBarConfig() {
        this(0);
    }

    /**
     * Uses the 0 to 100 range; the no-argument constructor also sets the value to 0.
     */
    public BeautyParamSeekBarConfig(int beautyValue) {
        this(beautyValue, 0, 100);
    }

    public BeautyParamSeekBarConfig(int beautyValue, int min, int max) {
        this.beautyValue = beautyValue;
        this.min = min;
        this.max = max;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeautyParamSeekBarConfig)) {
            return false;
        }
        BeautyParamSeekBarConfig config = (BeautyParamSeekBarConfig) other;
        if (this.beautyValue != config.beautyValue) {
            return false;
        }
        if (this.min != config.min) {
            return false;
        }
        return this.max == config.max;
    }

    @Override
    public final int hashCode() {
        // Combines the three ints with factor 31, so (50, 0, 100) hashes to (50 * 31 + 0) * 31 +
        // 100 = 48150; int overflow wraps silently.
        return (((this.beautyValue * 31) + this.min) * 31) + this.max;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("BeautyParamSeekBarConfig(beautyValue=");
        sb.append(this.beautyValue);
        sb.append(", min=");
        sb.append(this.min);
        sb.append(", max=");
        return StringBuilderUtils.build(sb.append(this.max).append(')'));
    }
}

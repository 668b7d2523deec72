/*
 * An optin state that carries a float progress, which defaults to 0, and compares and hashes by
 * that progress only.
 */
package app.ui;

public final class LoadingState27 extends OptinState {
    public final float progress;

    public LoadingState27() {
        this(0.0f);
    }

    public LoadingState27(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState27)) {
            return false;
        }
        LoadingState27 other = (LoadingState27) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the bit-based hashCode below.
        return Float.compare(this.progress, other.progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("LOADING(progress=").append(this.progress).append(')'));
    }
}

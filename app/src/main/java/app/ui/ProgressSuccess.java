/*
 * Value-type progress result holding one float; equals and hashCode both work on that float, so
 * instances can serve as map keys.
 */
package app.ui;

public final class ProgressSuccess extends ProgressResult {
    public final float progress;

    public ProgressSuccess(float progress) {
        this.progress = progress;
    }

    public final String toString() {
        return StringBuilderUtils.getThemeColorLog(StringBuilderUtils.newBuilder()
                .append("Success(progress=").append(this.progress).append(')'));
    }

    public final int hashCode() {
        // floatToIntBits agrees with the Float.compare check in equals: all NaNs hash alike and
        // are equal to each other, while 0.0 and -0.0 differ.
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressSuccess)) {
            return false;
        }
        ProgressSuccess progressSuccess = (ProgressSuccess)other;
        return Float.compare(this.progress, progressSuccess.progress) == 0;
    }
}

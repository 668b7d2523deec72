/*
 * A ChatLoadModeState value carrying one float progress. Equality uses Float.compare, so NaN
 * equals NaN while 0.0f and -0.0f differ. hashCode uses the same float bits, keeping the two
 * consistent.
 */
package app.ui;

public final class LoadingProgress implements ChatLoadModeState {
    public final float progress;

    public LoadingProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingProgress)) {
            return false;
        }
        LoadingProgress other = (LoadingProgress) o;
        return Float.compare(this.progress, other.progress) == 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Prints as Loading(progress=…); the label does not name the class itself.
        return StringBuilderUtils.build(sb.append("Loading(progress=").append(this.progress).append(')'));
    }
}

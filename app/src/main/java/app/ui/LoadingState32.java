/*
 * Loading state that carries an integer progress value. Two instances are equal exactly when their
 * progress values match, and the hash code is the progress itself.
 */
package app.ui;

public final class LoadingState32 extends LoadState63 {
    /** Loading progress. */
    public final int progress;

    public LoadingState32(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadingState32)) return false;
        LoadingState32 other = (LoadingState32) o;
        return progress == other.progress;
    }

    @Override
    public final int hashCode() {
        return progress;
    }

    @Override
    public final String toString() {
        // For progress 42 this yields the text Loading(progress=42).
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder()
                .append("Loading(progress=")
                .append(progress)
                .append(')'));
    }
}

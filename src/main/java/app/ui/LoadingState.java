/*
 * A load state that carries a float progress value, 0 by default. Equality, hashing and the text
 * form all come from that single value.
 */
package app.ui;

public final class LoadingState extends LoadState {
    public final float progress;

    public LoadingState() {
        this(0.0f);
    }

    public LoadingState(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object self) {
        if (this == self) return true;
        if (!(self instanceof LoadingState)) return false;
        LoadingState loadingState = (LoadingState) self;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // floatToIntBits in hashCode, so equal states hash alike.
        return Float.compare(this.progress, loadingState.progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public final String toString() {
        // The output looks like LOADING(progress=0.5), built with a pooled StringBuilder that is
        // returned to the pool once it is read.
        return StringBuilderPool.release(StringBuilderPool.acquire().append("LOADING(progress=").append(this.progress).append(')'));
    }
}

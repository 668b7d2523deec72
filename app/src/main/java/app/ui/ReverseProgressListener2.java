/*
 * Callbacks a caller receives around a reversal run: start, play-state change, step position,
 * fractional progress and stop.
 */
package app.ui;

public interface ReverseProgressListener2 {
    public abstract void onStart();

    public abstract void onPlayingChanged(boolean playing);

    public abstract void onPositionChanged(int step);

    public abstract void onProgress(double progress);

    public abstract void onStop();
}

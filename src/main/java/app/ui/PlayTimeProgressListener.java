/*
 * Turns a progress fraction into a seek time: value times the state's duration, truncated to long,
 * so 0.5 of 10000 seeks to 5000.
 */
package app.ui;

public final class PlayTimeProgressListener implements ProgressListener3 {
    public final CropTrackFragment state;

    public PlayTimeProgressListener(CropTrackFragment fragment) {
        this.state = fragment;
    }

    @Override
    public final void onProgress(float value) {
        ((CropTrackCallbacks) this.state.getCallbacks())
                .onSeek.invoke((long) (value * ((CropTrackState) state.getStateHolder().value).duration));
    }
}

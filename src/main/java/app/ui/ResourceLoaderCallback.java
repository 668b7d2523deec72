package app.ui;

public final class ResourceLoaderCallback extends PreloadReporter {
    public ResourceLoaderCallback(final LoadState56 state) {
        this.state = state;
    }

    public final LoadState56 state;

    @Override
    public void onError(final String info, final String uri, final PreloadKeyInfo result) {
        // result is left untouched on error. Only status changes, to 2.
        state.status = 2;
    }

    @Override
    public void onLoaded(final String info, final String uri, final PreloadResult result) {
        // result is written before status becomes 1.
        state.result = result;
        state.status = 1;
    }
}

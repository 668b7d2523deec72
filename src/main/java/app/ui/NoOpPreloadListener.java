/*
 * Size and request-builder callback that ignores both events, for callers that need a listener but
 * no reaction.
 */
package app.ui;

public final class NoOpPreloadListener implements PhotoSizeCallback2 {
    @Override
    public final void onSizeResolved(int i, int i2) {
    }

    @Override
    public final void onRequestBuilt(LightenImageRequestBuilder lightenImageRequestBuilder) {
    }
}

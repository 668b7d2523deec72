/*
 * Preload listener for a guide check: on success or failure it first clears
 * PendingGuideState.checking, then passes TRUE or FALSE to the callback given at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuideCheckCallback extends PreloadReporter {
    public final Function1<Boolean, Unit> callback;

    public GuideCheckCallback(CardDisplayCallback card_display_callback) {
        this.callback = card_display_callback;
    }

    @Override
    public final void onPreloadSuccess(String s, String s2, PreloadResult preloadResult) {
        PendingGuideState.checking = false;
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onPreloadFailed(String s, String s2, PreloadKeyInfo preloadKeyInfo) {
        PendingGuideState.checking = false;
        callback.invoke(Boolean.FALSE);
    }
}

/*
 * Reacts to a visibility change of an ad video by pausing it through the delegate and, when
 * adEnabled is set and a widget exists, releasing the ad widget and reporting an ad event.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

public final class AdCompletionListener implements CompletionCallback {
    
    public final CommerceVideoDelegateKt delegate;
    public final boolean adEnabled;


    public AdCompletionListener(CommerceVideoDelegateKt videoDelegate, boolean config) {
        this.delegate = videoDelegate;
        this.adEnabled = config;
    }

    /**
     * Returns true only when the delegate's context is an ActivityMarker and the singleton
     * FeedAbilityConfig is enabled; then the widget container becomes INVISIBLE (4), which hides
     * it but keeps its layout space.
     */
    public final boolean hideWidgetIfMiniApp() {
        if (delegate.context == null || !(delegate.context instanceof ActivityMarker)) {
            return false;
        }
        FeedAbilityConfig config = SingletonProvider.getInstance();
        if (config != null && config.isEnable) {
            ViewUtils5.setVisibility(delegate.widgetContainer, 4);
            return true;
        }
        return false;
    }

    @Override
    public void onVisibilityChanged() {
        delegate.pauseAd();
        if (delegate.getAdWidget() != null && adEnabled) {
            delegate.getAdWidget().release();
            AdFacade.onAdEvent(2, delegate.adPlayTimes + 1, delegate.context, delegate.aweme);
        }
    }
}

/*
 * Error consumer for a hashtag load request. It logs the throwable under "GameHashTagCard", sends
 * false for "hashTagLoading" to the host page's event center, and clears the card's isLoading
 * flag.
 */
package app.ui;

public final class HashTagErrorHandler<T> implements Consumer2 {

    public final HashTagCard presenter;

    public HashTagErrorHandler(HashTagCard hashTagCard) {
        this.presenter = hashTagCard;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameHashTagPresenter@d6bb.requestMoreHashTags$2");
        Throwable th = (Throwable) obj;
        Logger26.logError("GameHashTagCard", th);
        MixPageCard mixPageCard = presenter.hostContext;
        if (mixPageCard != null) {
            GameDetailMixPageHostView hostView = mixPageCard.getHostView();
            if (hostView != null) {
                ListenerRegistry21 eventCenter = hostView.getEventCenter();
                if (eventCenter != null) {
                    eventCenter.notifyEvent(Boolean.FALSE, "hashTagLoading");
                }
            }
        }
        // The flag is reset whether or not the event above could be sent; obj must be a Throwable
        // or the cast fails.
        presenter.isLoading.set(false);
        TraceLogger.end("GameHashTagPresenter@d6bb.requestMoreHashTags$2");
    }
}

/*
 * Handles a failed initial hashtag request. It logs the throwable, clears the hashTagLoading flag
 * on the host's event center when a host and event center exist, and posts a HideHashTagsTask
 * against the card's empty view.
 */
package app.ui;

import android.view.View;

public final class HashTagErrorConsumer<T> implements Consumer {
    public final HashTagCard presenter;

    public HashTagErrorConsumer(HashTagCard hashTagCard) {
        this.presenter = hashTagCard;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameHashTagPresenter@d6bb.requestInitHashTags$3");
        // The incoming object is cast to Throwable, so accept must only receive errors.
        LiveLogger.error("GameHashTagCard", (Throwable) obj);
        MixPageCard mixPageCard = this.presenter.hostContext;
        if (mixPageCard != null) {
            GameDetailMixPageHostView host = mixPageCard.getHost();
            if (host != null) {
                EventCenter eventCenter = host.getEventCenter();
                if (eventCenter != null) {
                    eventCenter.setValue(Boolean.FALSE, "hashTagLoading");
                }
            }
        }
        HashTagCard hashTagCard = this.presenter;
        View view = hashTagCard.emptyView;
        if (view != null) {
            ViewJsonUtils.post(view, new HideHashTagsTask(hashTagCard));
        }
        TraceLogger.end("GameHashTagPresenter@d6bb.requestInitHashTags$3");
    }
}

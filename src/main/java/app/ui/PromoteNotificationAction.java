/*
 * Handles an in-app promote notification for a video. A click opens the feed panel controller and
 * a show dismisses it. Each one then logs to the optional promote logger with fixed labels: video,
 * myself, a constant push source, the caller's enterFrom and "0".
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteLogger;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PromoteNotificationAction implements PromoteNotifyCallback {
    public final FeedPanelController callback;
    public final ICommercePromoteLogger logger;
    public final Aweme aweme;
    public final String pushSource;
    public final String enterFrom;

    /**
     * The handler is kept as a FeedPanelController, so a PromoteEntryHandler must be one.
     * pushSource is always the in_app_push label, whatever the caller passes.
     */
    public PromoteNotificationAction(PromoteEntryHandler callback, ICommercePromoteLogger logger,
                                     Aweme aweme, String enterFrom) {
        this.callback = callback;
        this.logger = logger;
        this.aweme = aweme;
        this.pushSource = "in_app_push";
        this.enterFrom = enterFrom;
    }

    @Override
    public void onClick() {
        callback.open();
        ICommercePromoteLogger logger = this.logger;
        // A null logger only skips logging; the panel has already been opened by this point.
        if (logger != null) {
            logger.logPromoteClick(aweme, "video", "myself",
                    pushSource, enterFrom, "0", null);
        }
    }

    @Override
    public void onShow() {
        // Showing the notification closes the feed panel before the show is logged.
        callback.dismiss();
        ICommercePromoteLogger logger = this.logger;
        if (logger != null) {
            logger.logPromoteShow("video", aweme, "myself",
                    pushSource, enterFrom, "0", null, null);
        }
    }
}

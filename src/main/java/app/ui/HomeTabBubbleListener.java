/*
 * Bubble callback for the notification-count popup that logs each lifecycle step under the
 * MusNewNotificationCountView tag. On an intercept it also runs a Runnable that the presenter
 * keeps behind a lazy Reference.
 */
package app.ui;

import java.lang.ref.Reference;

public final class HomeTabBubbleListener implements BubbleCallback3 {

    public HomeTabBubbleListener(NotificationCountPresenter popup) {
        this.popup = popup;
    }

    @Override
    public final void onAction(PopupResult result) {
        int logConfigValue = LogConfig.blackDenseRegionValue;
        // The log line includes result.type, so the intercept reason shows up in the logs.
        Logger2.info("MusNewNotificationCountView", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("HomeTabBubbleListener: onIntercepted Reason:").append(result.type)));
        // interceptRunnableRef must yield a java.lang.ref.Reference whose referent is a Runnable.
        // get() returns null once the referent has been cleared, and then nothing runs.
        Runnable runnable = (Runnable) ((Reference) this.popup.interceptRunnableRef.getValue()).get();
        if (runnable != null) {
            runnable.run();
        }

    }

    @Override
    public final void onClick() {
        // onClick, onDismiss and onShow only log; they change no state.
        int logConfigValue = LogConfig.blackDenseRegionValue;
        Logger2.info("MusNewNotificationCountView", "HomeTabBubbleListener: onClick");
    }

    @Override
    public final void onDismiss() {
        int logConfigValue = LogConfig.blackDenseRegionValue;
        Logger2.info("MusNewNotificationCountView", "HomeTabBubbleListener: onDismiss");
    }

    @Override
    public final void onShow() {
        int logConfigValue = LogConfig.blackDenseRegionValue;
        Logger2.info("MusNewNotificationCountView", "HomeTabBubbleListener: onShow");
    }


    public final NotificationCountPresenter popup;
}

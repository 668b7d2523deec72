/*
 * Paid-event callback for the end-card widget. Close and retry do nothing, and each panel
 * visibility change is posted to the main-thread handler as a runnable carrying the widget and the
 * flag.
 */
package app.ui;

import Y.WidgetRunnable;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;

public final class LiveEndCardCallback implements PaidEventCallback {
    public final LiveEndCardWidget widget;

    @Override
    public final void onClose() {
    }

    @Override
    public final void onRetry() {
    }

    public LiveEndCardCallback(LiveEndCardWidget liveEndCardWidget) {
        this.widget = liveEndCardWidget;
    }

    @Override
    public final void onPanelVisibilityChanged(boolean z) {
        ViewUtils5.postRunnable(MainThreadHandler.get(), new WidgetRunnable(this.widget, z, 0));
    }
}

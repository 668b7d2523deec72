/*
 * Logs app background and foreground transitions through the presenter. On returning to the
 * foreground it also reads the current showdown content from the showdown service and passes it to
 * receiveShowdownContent with the source "onEnterForeground". When the service is unavailable it
 * passes null.
 */
package app.ui;

import android.content.Context;

public final class GuestShowdownLifecycleListener implements AppLifecycleCallback {
    public final GuestShowdownPresenter host;

    public GuestShowdownLifecycleListener(GuestShowdownPresenter guestShowdownPresenter) {
        this.host = guestShowdownPresenter;
    }

    @Override
    public final void onEnterBackground(Context context) {
        this.host.logMessage("onEnterBackground");
    }

    @Override
    public final void onEnterForeground(Context context) {
        this.host.logMessage("onEnterForeground");
        GuestShowdownPresenter guestShowdownPresenter = this.host;
        ShowdownController guestShowdownService = GuestShowdownServiceProvider.getGuestShowdownService();
        guestShowdownPresenter.receiveShowdownContent(guestShowdownService != null ? guestShowdownService.getShowdownContent() : null, "onEnterForeground");
    }
}

/*
 * Session UI state: two observable values that start as null, loaded and syncing flags, and a
 * hostReady flag fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

public final class SessionState5 {
    public final ObservableValue<Long> lastSyncTimeData = new ObservableValue<>(null);
    public boolean hasLoaded;
    public final ObservableValue<Long> unreadCountData = new ObservableValue<>(null);
    public boolean isSyncing;
    public final boolean hostReady;

    public SessionState5() {
        boolean ready;
        IMHostApi.instance.getClass();
        // hostReady is true only when a host API exists and reports IM enabled; a null result
        // gives false.
        IMHostApi hostApi = ImHostApiHolder.getImHostApi();
        if (hostApi != null && hostApi.isImEnabled()) {
            ready = true;
        } else {
            ready = false;
        }
        this.hostReady = ready;
    }
}

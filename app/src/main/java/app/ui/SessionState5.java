package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

/**
 * The observable values start as null.
 */
public final class SessionState5 {
    public final ObservableValue<Long> lastSyncTimeData = new ObservableValue<>(null);
    public boolean hasLoaded;
    public final ObservableValue<Long> unreadCountData = new ObservableValue<>(null);
    public boolean isSyncing;
    public final boolean hostReady;

    public SessionState5() {
        boolean z;
        IMHostApi.instance.getClass();
        IMHostApi iMHostApi = ImHostApiHolder.getImHostApi();
        // hostReady is fixed at construction. It is true only when the host API exists and reports
        // IM enabled.
        if (iMHostApi != null && iMHostApi.isImEnabled()) {
            z = true;
        } else {
            z = false;
        }
        this.hostReady = z;
    }
}

/*
 * Runnable that passes one user-specified network enabled flag, with its network value, to a
 * listener inside a trace section.
 */
package app.ui;

public final class NotifyNetworkEnabledTask implements Runnable {
    public final boolean enabled;
    public final MultiNetStateListener listener;
    public final long network;

    @Override
    public final void run() {
        TraceSection.begin("TTMultiNetwork@9111.notifyUserSpecifiedNetworkEnabled$1");
        try {
            this.listener.onUserSpecifiedNetworkEnabled(this.enabled, this.network);
        } catch (Throwable th) {
            // Exceptions the filter does not ignore propagate out of run; filtered ones are
            // swallowed, so the trace section closes normally.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("TTMultiNetwork@9111.notifyUserSpecifiedNetworkEnabled$1");
    }

    public NotifyNetworkEnabledTask(MultiNetStateListener multiNetStateListener, boolean z, long j) {
        this.listener = multiNetStateListener;
        this.enabled = z;
        this.network = j;
    }
}

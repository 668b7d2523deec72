/*
 * Runnable that delivers one multi-network state change to a listener inside a trace section,
 * turning the raw int states into NetState values.
 */
package app.ui;

public final class NotifyMultiNetStateTask implements Runnable {
    public final MultiNetStateListener listener;
    public final int newState1;
    public final int newState2;
    public final long network;

    @Override
    public final void run() {
        TraceSection.begin("TTMultiNetwork@9111.notifyMultiNetworkState$1");
        try {
            // Each int is offset by STOPPED's state value to index NetState.values(); an
            // out-of-range int throws and is passed to the filter.
            this.listener.onMultiNetStateChanged(NetState.values()[this.newState1 - NetState.STOPPED.state], NetState.values()[this.newState2 - NetState.STOPPED.state], this.network);
        } catch (Throwable th) {
            // Exceptions the filter does not ignore are rethrown, and then TraceSection.end is not
            // reached; ignored ones are dropped.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("TTMultiNetwork@9111.notifyMultiNetworkState$1");
    }

    public NotifyMultiNetStateTask(MultiNetStateListener multiNetStateListener, int i, int i2, long j) {
        this.listener = multiNetStateListener;
        this.newState1 = i;
        this.newState2 = i2;
        this.network = j;
    }
}

/*
 * Handles a session's background switch events. Going to background notifies the host with code 1
 * and reason to_background. Returning to the foreground calls scheduleDelayed(1000L) instead.
 */
package app.ui;

public final class AppStateBackgroundObserver<T> implements Consumer2 {
    public final AlveVexManager2 session;

    public AppStateBackgroundObserver(AlveVexManager2 alveVexManager2) {
        this.session = alveVexManager2;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("IMAlveVexManager@1506.subscribeToAppStateChanges$3");
        if (((BackgroundSwitchEvent) obj).isBackground) {
            this.session.host.onAppStateChanged(1, AlveVexManager2.class.getName(), "to_background");
        } else {
            this.session.scheduleDelayed(1000L);
        }
        TraceLogger.end("IMAlveVexManager@1506.subscribeToAppStateChanges$3");
    }
}

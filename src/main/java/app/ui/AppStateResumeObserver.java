/*
 * For any event received, tells the session's host about an activity resume with code 0, the
 * manager class name and reason activity_resume. The event value is ignored.
 */
package app.ui;

public final class AppStateResumeObserver<T> implements Consumer2 {
    public final AlveVexManager2 session;

    public AppStateResumeObserver(AlveVexManager2 alveVexManager2) {
        this.session = alveVexManager2;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("IMAlveVexManager@1506.subscribeToAppStateChanges$1");
        this.session.host.onAppStateChanged(0, AlveVexManager2.class.getName(), "activity_resume");
        TraceLogger.end("IMAlveVexManager@1506.subscribeToAppStateChanges$1");
    }
}

/*
 * When the app moves to the background, tells the session to handle it, but only for publishType 0
 * tasks.
 */
package app.ui;

public final class PublishBackgroundCallback extends AppLifecycleAdapter {
    public final PublishSession session;

    public PublishBackgroundCallback(PublishSession publishSession) {
        this.session = publishSession;
    }

    @Override // app.ui.AppLifecycleAdapter
    public final void onAppBackground() {
        if (this.session.task.state.data.publishType != 0) {
            return;
        }
        this.session.handleBackground(true);
    }
}
